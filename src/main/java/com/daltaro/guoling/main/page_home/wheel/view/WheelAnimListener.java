/*
 * Runs when the animator of a wheel spin ends and posts the step that shows the result back onto
 * the disc.
 */
package com.daltaro.guoling.main.page_home.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daltaro.guoling.main.page_home.wheel.WheelDrawRunnable;
import com.daltaro.guoling.main.page_home.wheel.WheelPrizeDrawListener;

/**
 * End of a wheel spin, by kind. 0: once the disc stops on position, the draw's result is shown
 * (WheelDrawRunnable, posted to the disc).
 */
public final class WheelAnimListener extends AnimatorListenerAdapter {
    public final WheelSurfPanView panView;
    public final int position;
    public final int kind;

    public WheelAnimListener(WheelSurfPanView panView, int position, int kind) {
        this.panView = panView;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Because of the instanceof check, a null listener or a PrizeDrawCallback that is not a
        // WheelPrizeDrawListener gets no result.
        if (panView.listener instanceof WheelPrizeDrawListener) {
            // Posting instead of calling directly runs the result step from the disc's message
            // queue, after the current animator callback has returned.
            panView.post(new WheelDrawRunnable((WheelPrizeDrawListener) panView.listener, position));
        }
    }
}
