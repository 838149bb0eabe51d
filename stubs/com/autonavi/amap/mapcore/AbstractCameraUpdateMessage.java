// Stand-in for com.autonavi.amap.mapcore.AbstractCameraUpdateMessage (Amap map SDK internals, not served; not the real SDK):
// what one camera update asks for, as built by CameraUpdateFactory.
package com.autonavi.amap.mapcore;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class AbstractCameraUpdateMessage {
    public enum Type {
        newCameraPosition,
        changeCenter,
        changeBearing,
        changeTilt,
        zoomTo,
        zoomIn,
        zoomOut,
        zoomBy,
        newLatLngBounds,
        newLatLngBoundsWithSize
    }

    public Type nowType;
    /** Set for newCameraPosition and changeCenter. */
    public LatLng target;
    /** Zoom level for newCameraPosition and zoomTo. */
    public float zoom = Float.NaN;
    public float bearing = Float.NaN;
    public float tilt = Float.NaN;
    /** Zoom step for zoomIn (1), zoomOut (-1) and zoomBy. */
    public float amount;
    public LatLngBounds bounds;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int width;
    public int height;

    public AbstractCameraUpdateMessage(Type type) {
        this.nowType = type;
    }

    /**
     * Applies this update to the given position and returns the result; for bounds the target
     * becomes the bounds' centre and the zoom is kept, since no view size is known here.
     */
    public CameraPosition applyTo(CameraPosition current) {
        LatLng t = current != null ? current.target : null;
        float z = current != null ? current.zoom : 0f;
        float ti = current != null ? current.tilt : 0f;
        float b = current != null ? current.bearing : 0f;
        switch (nowType) {
            case newCameraPosition:
                if (target != null) t = target;
                if (!Float.isNaN(zoom)) z = zoom;
                if (!Float.isNaN(tilt)) ti = tilt;
                if (!Float.isNaN(bearing)) b = bearing;
                break;
            case changeCenter:
                t = target;
                break;
            case changeBearing:
                b = bearing;
                break;
            case changeTilt:
                ti = tilt;
                break;
            case zoomTo:
                z = zoom;
                break;
            case zoomIn:
            case zoomOut:
            case zoomBy:
                z += amount;
                break;
            case newLatLngBounds:
            case newLatLngBoundsWithSize:
                if (bounds != null) {
                    t = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                            (bounds.southwest.longitude + bounds.northeast.longitude) / 2, false);
                }
                break;
            default:
                break;
        }
        return new CameraPosition(t, z, ti, b);
    }

    /** JSON text of the update, the form the web map script receives it in. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\"type\":\"").append(nowType).append('"');
        if (target != null) {
            sb.append(",\"target\":").append(target);
        }
        if (!Float.isNaN(zoom)) sb.append(",\"zoom\":").append(zoom);
        if (!Float.isNaN(bearing)) sb.append(",\"bearing\":").append(bearing);
        if (!Float.isNaN(tilt)) sb.append(",\"tilt\":").append(tilt);
        if (nowType == Type.zoomIn || nowType == Type.zoomOut || nowType == Type.zoomBy) {
            sb.append(",\"amount\":").append(amount);
        }
        if (bounds != null) {
            sb.append(",\"bounds\":[").append(bounds.southwest).append(',').append(bounds.northeast).append(']')
                    .append(",\"padding\":[").append(paddingTop).append(',').append(paddingBottom).append(',')
                    .append(paddingLeft).append(',').append(paddingRight).append(']');
        }
        return sb.append('}').toString();
    }
}
