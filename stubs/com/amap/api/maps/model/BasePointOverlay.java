// Stand-in for com.amap.api.maps.model.BasePointOverlay (Amap map SDK, not served; not the real SDK): an overlay placed at one point, with a title and snippet for its info window.
package com.amap.api.maps.model;

public abstract class BasePointOverlay extends BaseOverlay {
    protected BasePointOverlay(String id) {
        super(id);
    }

    public abstract LatLng getPosition();

    public abstract void setPosition(LatLng position);

    public abstract String getTitle();

    public abstract String getSnippet();
}
