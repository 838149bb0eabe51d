// Stand-in for com.amap.api.maps.CameraUpdateFactory (Amap map SDK, not served; not the real SDK): builds camera updates.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage.Type;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.newCameraPosition);
        if (position != null) {
            m.target = position.target;
            m.zoom = position.zoom;
            m.tilt = position.tilt;
            m.bearing = position.bearing;
        }
        return new CameraUpdate(m);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.newCameraPosition);
        m.target = target;
        m.zoom = zoom;
        return new CameraUpdate(m);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.changeCenter);
        m.target = target;
        return new CameraUpdate(m);
    }

    public static CameraUpdate changeBearing(float bearing) {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.changeBearing);
        m.bearing = bearing;
        return new CameraUpdate(m);
    }

    public static CameraUpdate zoomTo(float zoom) {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.zoomTo);
        m.zoom = zoom;
        return new CameraUpdate(m);
    }

    public static CameraUpdate zoomIn() {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.zoomIn);
        m.amount = 1f;
        return new CameraUpdate(m);
    }

    public static CameraUpdate zoomOut() {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.zoomOut);
        m.amount = -1f;
        return new CameraUpdate(m);
    }

    public static CameraUpdate zoomBy(float amount) {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.zoomBy);
        m.amount = amount;
        return new CameraUpdate(m);
    }

    /** padding (px) is applied on all four sides. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        AbstractCameraUpdateMessage m = new AbstractCameraUpdateMessage(Type.newLatLngBounds);
        m.bounds = bounds;
        m.paddingLeft = padding;
        m.paddingRight = padding;
        m.paddingTop = padding;
        m.paddingBottom = padding;
        return new CameraUpdate(m);
    }
}
