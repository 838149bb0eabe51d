/*
 * A LinearSmoothScroller whose placement and speed depend on kind, which is fixed at construction.
 * For kind 1 both overrides replace the library's calculation, and every other kind uses the
 * superclass's behaviour.
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the app's tab and title rows. Kind 1 brings the target item to the middle of
 * the list; any other kind scrolls it just into view.
 */
public final class CenteringSmoothScroller extends LinearSmoothScroller {
    public final int kind;

    public CenteringSmoothScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (kind == 1) {
            // Distance from the view's centre to the box's centre; for example a box of 0..1000
            // and a view of 100..300 give 500 - 200 = 300, shifting the view by 300 px.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (kind == 1) {
            // Milliseconds per pixel, which grows slower on low-density screens: at 480 dpi each
            // pixel takes 100 / 480, about 0.21 ms.
            return 100f / displayMetrics.densityDpi;
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }
}
