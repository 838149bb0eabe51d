/*
 * Type 0 sits on the search box and expands it; any other type sits on the cancel button and
 * collapses it. Each builds a 300ms decelerating ValueAnimator and attaches the animator and
 * update listeners with the same type.
 */
package com.daltaro.guoling.module.columnbrand;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.daltaro.guoling.tools.KeyboardUtils;

public final class BrandAreaClickListener implements View.OnClickListener {
    public final int type;
    public final BrandAreaActivity activity;

    public BrandAreaClickListener(BrandAreaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Acts only when collapsed. Taps during an animation (state 0) or while expanded
                // do nothing, so two animators never run at once.
                if (activity.searchState == -1) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(300);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addListener(new BrandAreaAnimatorListener(activity, 0));
                    animator.addUpdateListener(new BrandAreaAnimatorUpdateListener(activity, 0));
                    animator.start();
                }
                break;
            default:
                // Acts only when fully expanded. It drops the keyword and reloads the unfiltered
                // list before the collapse starts.
                if (activity.searchState == 1) {
                    KeyboardUtils.hideKeyboard(activity);
                    activity.listFragment.keyword = "";
                    activity.listFragment.refreshAndLoading();
                    // Runs from 1 down to 0, so the same applyExpandProgress plays the layout
                    // change in reverse.
                    ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                    animator.setDuration(300);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addListener(new BrandAreaAnimatorListener(activity, 1));
                    animator.addUpdateListener(new BrandAreaAnimatorUpdateListener(activity, 1));
                    animator.start();
                }
                break;
        }
    }
}
