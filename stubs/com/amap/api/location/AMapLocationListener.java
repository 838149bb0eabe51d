// Stand-in for com.amap.api.location.AMapLocationListener (Amap location SDK, not served; not the real SDK).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
