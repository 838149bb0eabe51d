/*
 * Turns each location fix into an overlay update and listener calls. update does nothing unless
 * the layer is on, creates the overlay on the first fix it accepts, moves it to the fix with its
 * accuracy, then calls every registered OnMyLocationChangeListener. The LocationListenerAdapter is
 * built around this layer.
 */
package app.map;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

import java.util.List;

import common.Defaults;

/**
 * The my-location layer: the location source that is activated while the layer is on, the
 * overlay showing the last fix, and the my-location listeners told about each fix.
 */
public final class LocationLayer {
    public final MapViewDelegate mapDelegate;
    public final AmapDelegateListenerManager listenerManager;
    public final LocationListenerAdapter locationChangedListener;
    public LocationSource locationSource;
    public MyLocationOverlay locationOverlay;
    public boolean myLocationEnabled;
    /** Whether fixes are passed on (set while the layer is on). */
    public boolean enabled = true;

    public LocationLayer(MapViewDelegate mapDelegate, AmapDelegateListenerManager listenerManager) {
        this.mapDelegate = mapDelegate;
        this.listenerManager = listenerManager;
        this.locationChangedListener = new LocationListenerAdapter(this);
    }

    /** Shows the fix and tells the my-location listeners. */
    public void update(Location location) {
        // Fixes that arrive while myLocationEnabled is false are dropped before any overlay is
        // created.
        if (location == null || !myLocationEnabled) {
            return;
        }
        if (locationOverlay == null) {
            // Created on the first accepted fix only, so no overlay exists until a location has
            // been shown.
            locationOverlay = new MyLocationOverlay(mapDelegate, Defaults.INSTANCE);
        }
        locationOverlay.update(new LatLng(location.getLatitude(), location.getLongitude()), location.getAccuracy());
        List listeners = listenerManager == null ? null
                : listenerManager.getListenerList(AMap.OnMyLocationChangeListener.class.hashCode());
        if (listeners != null) {
            // The list is locked while it is walked, so code holding the same lock cannot change
            // it mid-loop.
            synchronized (listeners) {
                for (Object listener : listeners) {
                    ((AMap.OnMyLocationChangeListener) listener).onMyLocationChange(location);
                }
            }
        }
    }
}
