/*
 * Redraws the disc on every frame of a spin animation.
 */
package com.daltaro.guoling.main.page_home.wheel.view;

import android.animation.ValueAnimator;

/**
 * Frame listener of a wheel spin, by kind. 0: the disc is redrawn at its new angle.
 */
public final class WheelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WheelSurfPanView panView;
    public final int kind;

    public WheelUpdateListener(WheelSurfPanView panView, int kind) {
        this.panView = panView;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // invalidate only schedules a redraw; the angle itself is not changed here.
        panView.invalidate();
    }
}
