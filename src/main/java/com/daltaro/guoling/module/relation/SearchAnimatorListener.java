/*
 * Moves the search box through its states while the expand animator (type 0) or the collapse
 * animator (any other type) runs. Both animations start by setting searchState to 0, which blocks
 * new taps in RelationActionClickListener. Expand ends at state 1 with the search button made
 * clickable. Collapse ends at state -1 with the cancel button gone and the input hidden. Cancel
 * and repeat events do nothing.
 */
package com.daltaro.guoling.module.relation;

import android.animation.Animator;
import android.view.View;

public final class SearchAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final RelationDetailActivity activity;

    public SearchAnimatorListener(RelationDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 0: {
                RelationDetailActivity activity = this.activity;
                activity.searchState = 0;
                activity.tvBtnCancel.setVisibility(View.VISIBLE);
                activity.etIn.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                RelationDetailActivity activity = this.activity;
                activity.searchState = 0;
                // The input is cleared and the search button disabled at the start of collapse, so
                // nothing can be submitted while the box shrinks.
                activity.etIn.setText("");
                activity.tvBtnHunt.setClickable(false);
                activity.tvBtnHunt.setFocusable(false);
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: {
                RelationDetailActivity activity = this.activity;
                activity.searchState = 1;
                activity.tvBtnHunt.setClickable(true);
                break;
            }
            default: {
                RelationDetailActivity activity = this.activity;
                activity.searchState = -1;
                activity.tvBtnCancel.setVisibility(View.GONE);
                // The input becomes INVISIBLE rather than GONE, so it keeps its layout space,
                // while the cancel button leaves the layout entirely.
                activity.etIn.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    private final void onExpandStart(Animator animation) {

    }

    private final void onExpandEnd(Animator animation) {

    }

    private final void onCollapseStart(Animator animation) {

    }

    private final void onCollapseEnd(Animator animation) {

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (type) {
            case 0:
                return;
            default:
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (type) {
            case 0:
                return;
            default:
        }
    }
}
