/*
 * Keeps the last location fix and mirrors it into the map's web page. update stores position and
 * accuracy, then calls the page script setMyLocation with the style's stroke and fill colours;
 * destroy calls removeMyLocation once. After destroy, update returns at once, so the marker cannot
 * come back.
 */
package app.map;

import com.amap.api.maps.model.LatLng;

import common.Defaults;

/** The my-location marker on the map page, drawn with the given style until destroyed. */
public final class MyLocationOverlay {
    public final MapViewDelegate mapDelegate;
    public final Defaults style;
    public LatLng position;
    public float accuracy;
    public boolean destroyed;

    public MyLocationOverlay(MapViewDelegate mapDelegate, Defaults style) {
        this.mapDelegate = mapDelegate;
        this.style = style;
    }

    /** Moves the marker to the fix and draws it with its accuracy circle. */
    public void update(LatLng position, float accuracy) {
        if (destroyed || position == null) {
            return;
        }
        this.position = position;
        this.accuracy = accuracy;
        // Without a delegate or JS bridge the fix is still stored, only not drawn.
        if (mapDelegate != null && mapDelegate.jsBridge != null) {
            mapDelegate.jsBridge.callJsScript("setMyLocation", position.latitude, position.longitude,
                    accuracy, style.strokeColor, style.fillColor);
        }
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (mapDelegate != null && mapDelegate.jsBridge != null) {
            mapDelegate.jsBridge.callJsScript("removeMyLocation");
        }
    }
}
