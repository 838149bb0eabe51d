/*
 * Handles the taps that open and close the search box; action 0 expands it and any other value
 * collapses it. Each tap runs a 300 ms decelerating animator, from 0 to 1 to expand or from 1 to 0
 * to collapse. The animator's listeners move searchState, and its update listener resizes the box.
 * Because of the state checks, taps made while the box is animating (state 0) do nothing.
 */
package com.daltaro.guoling.module.relation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.daltaro.guoling.tools.KeyboardUtils;

public final class RelationActionClickListener implements View.OnClickListener {
    public final int action;
    public final RelationDetailActivity activity;

    public RelationActionClickListener(RelationDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RelationDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                // Expanding starts only from the collapsed state -1, so a tap on a box that is
                // open or animating is ignored.
                if (activity.searchState == -1) {
                    ValueAnimator expandAnimator = ValueAnimator.ofFloat(0, 1);
                    expandAnimator.setDuration(300);
                    expandAnimator.setInterpolator(new DecelerateInterpolator());
                    expandAnimator.addListener(new SearchAnimatorListener(activity, 0));
                    expandAnimator.addUpdateListener(new SearchAnimatorUpdateListener(activity, 0));
                    expandAnimator.start();
                }
                break;
            default:
                if (activity.searchState == 1) {
                    // The keyword is cleared and the goods reloaded before the box collapses, so
                    // the list returns to unfiltered results as the box closes.
                    activity.relationFragment.keyword = "";
                    activity.relationFragment.refreshAndLoading();
                    ValueAnimator expandAnimator = ValueAnimator.ofFloat(1, 0);
                    expandAnimator.setDuration(300);
                    expandAnimator.setInterpolator(new DecelerateInterpolator());
                    expandAnimator.addListener(new SearchAnimatorListener(activity, 1));
                    expandAnimator.addUpdateListener(new SearchAnimatorUpdateListener(activity, 1));
                    expandAnimator.start();
                    KeyboardUtils.hideKeyboard(activity);
                }
                break;
        }
    }
}
