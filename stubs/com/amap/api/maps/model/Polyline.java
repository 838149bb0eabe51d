// Stand-in for com.amap.api.maps.model.Polyline (Amap map SDK, not served; not the real SDK): a line overlay, known by its id.
package com.amap.api.maps.model;

public final class Polyline extends BaseOverlay {
    public Polyline(String id) {
        super(id);
    }
}
