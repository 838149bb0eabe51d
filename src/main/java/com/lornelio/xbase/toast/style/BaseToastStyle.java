/*
 * Abstract base for toast looks. Subclasses supply colours, corner, padding and text size, and
 * inherit conversion helpers that use the context kept from construction.
 */
package com.lornelio.xbase.toast.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * Look of a toast: colours, corner, padding, text size, position and elevation. Subclasses give
 * colours, corner, padding and size; position defaults to the middle of the screen and elevation
 * to a small shadow.
 */
public abstract class BaseToastStyle {

    private final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    public abstract int getCornerRadius();

    /**
     * Left and right padding in px.
     */
    public abstract int getPaddingStart();

    /**
     * Top and bottom padding in px.
     */
    public abstract int getPaddingTop();

    /**
     * Text size in px.
     */
    public abstract float getTextSize();

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * With the default CENTER gravity, an offset of 0 leaves the toast exactly centred.
     */
    public int getYOffset() {
        return 0;
    }

    /**
     * Elevation in px.
     */
    public int getZ() {
        // 3dp gives 9 px at density 3, and 7 px at density 2.625 (7.875 truncated).
        return dp2px(3);
    }

    protected int dp2px(float dpValue) {
        // The cast truncates rather than rounds, so results can differ by one from
        // DensityUtil.dp2px: 10dp at density 2.75 gives 27 here and 28 there.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    protected int sp2px(float spValue) {
        // Scales by the font scale as well as by density, so text follows the user's font size
        // setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }
}
