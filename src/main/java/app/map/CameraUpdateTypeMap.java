/*
 * Builds a lookup table, filled once in the static initializer, that turns each listed camera
 * update type into a small fixed number for use in a switch.
 */
package app.map;

import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/** Maps camera update types to the case numbers used when switching on them. */
public abstract class CameraUpdateTypeMap {
    /**
     * Indexed by enum ordinal and sized to the number of constants. A constant not listed below
     * reads 0.
     */
    public static final int[] $SwitchMap$com$autonavi$amap$mapcore$AbstractCameraUpdateMessage$Type = new int[AbstractCameraUpdateMessage.Type.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time leaves
        // only its own slot at 0 and does not stop the others.
        try {
            $SwitchMap$com$autonavi$amap$mapcore$AbstractCameraUpdateMessage$Type[AbstractCameraUpdateMessage.Type.newLatLngBounds.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$autonavi$amap$mapcore$AbstractCameraUpdateMessage$Type[AbstractCameraUpdateMessage.Type.newLatLngBoundsWithSize.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$autonavi$amap$mapcore$AbstractCameraUpdateMessage$Type[AbstractCameraUpdateMessage.Type.zoomIn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$autonavi$amap$mapcore$AbstractCameraUpdateMessage$Type[AbstractCameraUpdateMessage.Type.zoomOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$autonavi$amap$mapcore$AbstractCameraUpdateMessage$Type[AbstractCameraUpdateMessage.Type.zoomBy.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
