/*
 * Receives fixes from the AMap location client and forwards each successful one to the map. It
 * stores the fix on the GaodeMapView, passes it to the my-location listener, recenters once if
 * requested and reports it to the view's own listener.
 */
package app.mapui;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.daltaro.guoling.tools.map.GaodeMapView;

public final class LocationChangeListener implements AMapLocationListener {
    public final GaodeLocationSource source;

    public LocationChangeListener(GaodeLocationSource source) {
        this.source = source;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        GaodeLocationSource gaodeLocationSource = this.source;
        // getClass() only null-checks the source.
        gaodeLocationSource.getClass();
        // An error code of 0 is AMap's success value; null or failed fixes are dropped without
        // logging.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            GaodeMapView mapView = gaodeLocationSource.mapView;
            mapView.location = aMapLocation;
            LocationSource.OnLocationChangedListener locationListener = mapView.locationListener;
            if (locationListener != null) {
                locationListener.onLocationChanged(aMapLocation);
            }
            if (mapView.followLocation) {
                // followLocation is cleared before moving, so only the first good fix after it is
                // set recenters the map.
                mapView.followLocation = false;
                mapView.moveToCurrentLocation();
            }
            if (mapView.getListener() != null) {
                // The view's listener gets code 100 with the fix, after the map's listener has
                // received it.
                mapView.getListener().onCallback(100, aMapLocation);
            }
        }
    }
}
