// Stand-in for com.amap.api.maps.CameraUpdate (Amap map SDK, not served; not the real SDK): one camera change, made by CameraUpdateFactory.
package com.amap.api.maps;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

public final class CameraUpdate {
    private final AbstractCameraUpdateMessage message;

    public CameraUpdate(AbstractCameraUpdateMessage message) {
        this.message = message;
    }

    public AbstractCameraUpdateMessage getCameraUpdateFactoryDelegate() {
        return message;
    }

    /** The update as JSON text, the form the web map script takes it in. */
    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
