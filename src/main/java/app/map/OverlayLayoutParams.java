/*
 * Layout parameters for a view placed over the map, adding a screen anchor, a pixel offset and a
 * gravity to the width and height of ViewGroup.LayoutParams.
 */
package app.map;

import android.view.Gravity;
import android.view.ViewGroup;

import com.autonavi.amap.mapcore.FPoint;

/** Layout of a view over the map: its anchor point on screen, an offset and a gravity. */
public final class OverlayLayoutParams extends ViewGroup.LayoutParams {
    public FPoint anchor;
    public int offsetX;
    public int offsetY;
    public int gravity = Gravity.TOP | Gravity.LEFT;

    public OverlayLayoutParams(int width, int height) {
        super(width, height);
    }
}
