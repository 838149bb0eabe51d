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
                    int style = HuntWaveView.STYLE;
                    HuntWaveView huntWaveView = (HuntWaveView) target;
                    // The animator must produce Float values; the new wave offset only shows after
                    // the invalidate call.
                    huntWaveView.waveOffset = (Float) valueAnimator.getAnimatedValue();
                    huntWaveView.invalidate();
                    return;
                }
            default:
                {
                    int i = DefaultTimeBar.P;
                    DefaultTimeBar bar = (DefaultTimeBar) target;
                    bar.F = (Float) valueAnimator.getAnimatedValue();
                    // Only the region held in bar.a is redrawn, not the whole bar.
                    bar.invalidate(bar.a);
                    return;
                }
        }
    }
}
