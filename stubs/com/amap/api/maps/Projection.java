// Stand-in for com.amap.api.maps.Projection (Amap map SDK, not served; not the real SDK): converts between screen and map points
// through the map's script bridge; no conversion is called in this project.
package com.amap.api.maps;

public final class Projection {
    /** @param projectionDelegate the map's script bridge (app.tagged.TaggedWrapper) */
    public Projection(Object projectionDelegate) {
    }
}
