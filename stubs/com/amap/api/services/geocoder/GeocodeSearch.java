// Stand-in for com.amap.api.services.geocoder.GeocodeSearch (Amap search SDK, not served; not the real SDK): only its listener type is used here.
package com.amap.api.services.geocoder;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int errorCode);
    }
}
