/*
 * Keeps searchState and view visibility in step with the search bar animation; type 0 is expand
 * and any other value is collapse. At the start of either animation the state becomes 0, so clicks
 * and touches that check the state are ignored mid-animation. At the end the state becomes 1
 * (expanded) or -1 (collapsed).
 */
package com.daltaro.guoling.module.columnbrand;

import android.animation.Animator;
import android.view.View;

public final class BrandAreaAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final BrandAreaActivity activity;

    public BrandAreaAnimatorListener(BrandAreaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private void onExpandStart(Animator animation) {
    }

    private void onExpandEnd(Animator animation) {
    }

    private void onCollapseStart(Animator animation) {
    }

    private void onCollapseEnd(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 0:
                // The cancel button and input are shown before the width grows, so they are seen
                // sliding and widening in.
                activity.searchState = 0;
                activity.tvBtnCancel.setVisibility(View.VISIBLE);
                activity.etIn.setVisibility(View.VISIBLE);
                break;
            default:
                activity.searchState = 0;
                // Clearing the text also fires SearchTextWatcher, which turns the search button
                // grey again. The search button stops accepting clicks until the next expand
                // finishes.
                activity.etIn.setText("");
                activity.tvBtnHunt.setClickable(false);
                activity.tvBtnHunt.setFocusable(false);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0:
                // The search button becomes clickable again only once fully expanded.
                activity.searchState = 1;
                activity.tvBtnHunt.setClickable(true);
                break;
            default:
                activity.searchState = -1;
                // GONE drops the cancel button from layout, while INVISIBLE keeps the input's
                // space in the box.
                activity.tvBtnCancel.setVisibility(View.GONE);
                activity.etIn.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
