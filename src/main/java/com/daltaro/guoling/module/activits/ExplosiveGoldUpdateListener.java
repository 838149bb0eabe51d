/*
 * Passes each frame's animated float from the search bar's ValueAnimator to
 * ExplosiveGoldActivity.updateSlideOffset. Both switch branches do the same thing, so i (0 from
 * the hide animation, 1 from the show animation) does not change the result.
 */
package com.daltaro.guoling.module.activits;

import android.animation.ValueAnimator;

public final class ExplosiveGoldUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int i;
    public final ExplosiveGoldActivity explosiveGoldActivity;

    public ExplosiveGoldUpdateListener(ExplosiveGoldActivity explosiveGoldActivity, int i) {
        this.i = i;
        this.explosiveGoldActivity = explosiveGoldActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ExplosiveGoldActivity explosiveGoldActivity = this.explosiveGoldActivity;
        switch (this.i) {
            case 0:
                Object animatedValue = valueAnimator.getAnimatedValue();
                // The cast holds because both animators are built with ValueAnimator.ofFloat,
                // whose animated values are Floats.
                ExplosiveGoldActivity.updateSlideOffset(explosiveGoldActivity, ((Float) animatedValue).floatValue());
                return;
            default:
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                ExplosiveGoldActivity.updateSlideOffset(explosiveGoldActivity, ((Float) animatedValue2).floatValue());
                return;
        }
    }
}
