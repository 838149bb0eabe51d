// Stand-in for the Amap location SDK internal type com.amap.api.col.mapview.kg (not served; not the real SDK): the location
// the location service core builds and sends back, with U the extra text sent along with it.
package com.amap.api.col.mapview;

import com.amap.api.location.AMapLocation;

public class kg extends AMapLocation {
    public String U;

    public kg(String provider) {
        super(provider);
    }
}
