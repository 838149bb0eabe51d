// Stand-in for com.amap.api.maps.Projection (Amap map SDK, not served; not the real SDK): converts between screen and map points
// through the map's script bridge. This stand-in draws no map, so no screen point has a map point: fromScreenLocation
// gives no answer (the callback is not called).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    /** @param projectionDelegate the map's script bridge (app.tagged.TaggedWrapper) */
    public Projection(Object projectionDelegate) {
    }

    /** Asks the map point under a screen point; the answer would come to callback. */
    public void fromScreenLocation(Point point, AMapCallback<LatLng> callback) {
    }
}
