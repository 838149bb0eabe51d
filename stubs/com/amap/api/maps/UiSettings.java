// Stand-in for com.amap.api.maps.UiSettings (Amap map SDK, not served; not the real SDK): which map gestures and controls are on.
package com.amap.api.maps;

public final class UiSettings {
    private boolean rotateGesturesEnabled = true;

    /** @param settingsDelegate the map's settings holder (app.map); the flags are kept here */
    public UiSettings(Object settingsDelegate) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        // Only stored; in the Amap SDK it toggles map rotation.
        this.rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }
}
