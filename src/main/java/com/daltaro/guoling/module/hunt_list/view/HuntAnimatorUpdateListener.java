package com.daltaro.guoling.module.hunt_list.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Shared animator listener: type 0 drives a HuntWaveView and any other type drives a
 * DefaultTimeBar, so target must match type or the cast throws.
 */
public final class HuntAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View target;

    public HuntAnimatorUpdateListener(View target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View target = this.target;
        switch (type) {
            case 0:
                {
                    HuntWaveView huntWaveView = (HuntWaveView) target;
                    // The animator must produce Float values; the new wave phase only shows after
                    // the invalidate call.
                    huntWaveView.phase = (Float) valueAnimator.getAnimatedValue();
                    huntWaveView.invalidate();
                    return;
                }
            default:
                {
                    DefaultTimeBar bar = (DefaultTimeBar) target;
                    // The bar's scrubber scale is private to the served DefaultTimeBar, so the
                    // animated value cannot be stored; the bar is only redrawn.
                    bar.invalidate();
                    return;
                }
        }
    }
}
