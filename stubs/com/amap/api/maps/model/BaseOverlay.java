// Stand-in for com.amap.api.maps.model.BaseOverlay (Amap map SDK, not served; not the real SDK): an overlay known to the map by its id.
package com.amap.api.maps.model;

public abstract class BaseOverlay {
    protected final String id;

    protected BaseOverlay(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
