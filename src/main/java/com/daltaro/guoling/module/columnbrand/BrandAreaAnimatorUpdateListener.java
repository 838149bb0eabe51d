/*
 * Passes each animation frame's float value to BrandAreaActivity.applyExpandProgress. Both types
 * do the same thing, because the collapse animator simply runs its value from 1 down to 0.
 */
package com.daltaro.guoling.module.columnbrand;

import android.animation.ValueAnimator;

public final class BrandAreaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final BrandAreaActivity activity;

    public BrandAreaAnimatorUpdateListener(BrandAreaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                // The cast holds only because the animators are built with ValueAnimator.ofFloat;
                // any other value type would throw ClassCastException.
                float attachProgress = (float) animation.getAnimatedValue();
                BrandAreaActivity.applyExpandProgress(activity, attachProgress);
                break;
            default:
                float alphaProgress = (float) animation.getAnimatedValue();
                BrandAreaActivity.applyExpandProgress(activity, alphaProgress);
                break;
        }
    }
}
