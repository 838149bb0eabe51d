// Stand-in for com.amap.api.services.busline.BusStationSearch (Amap search SDK, not served; not the real SDK): only its listener type is used here.
package com.amap.api.services.busline;

public class BusStationSearch {
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int errorCode);
    }
}
