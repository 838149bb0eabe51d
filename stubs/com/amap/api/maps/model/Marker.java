// Stand-in for com.amap.api.maps.model.Marker (Amap map SDK, not served; not the real SDK): a point overlay that keeps its own
// position, texts, rotation and info-window state; nothing is drawn.
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.FPoint;

public final class Marker extends BasePointOverlay {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    /**
     * @param markerManager the map's overlay manager that registers this marker (app.map); the
     *                      marker keeps its state itself, so it is not read here
     */
    public Marker(Object markerManager, MarkerOptions options, String id) {
        super(id);
        this.options = options != null ? options : new MarkerOptions();
    }

    @Override
    public LatLng getPosition() {
        return options.getPosition();
    }

    @Override
    public void setPosition(LatLng position) {
        options.position(position);
    }

    @Override
    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
    }

    @Override
    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    public float getRotateAngle() {
        return options.getRotateAngle();
    }

    public void setRotateAngle(float angle) {
        options.rotateAngle(angle);
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Writes the info window offset set in the options into out. */
    public void getRealInfoWindowOffset(FPoint out) {
        if (out != null) {
            out.x = options.getInfoWindowOffsetX();
            out.y = options.getInfoWindowOffsetY();
        }
    }
}
