/*
 * Reacts to the start and end of the search bar's show and hide animations on an
 * ExplosiveGoldActivity, with i choosing the case: 0 for showing and any other value for hiding.
 * It moves the activity's lastPosition through three states, 0 while animating, 1 when fully shown
 * and -1 when hidden. The click and touch listeners check these states before acting, so taps
 * during an animation do nothing.
 */
package com.daltaro.guoling.module.activits;

import android.animation.Animator;
import android.view.View;

public final class ExplosiveGoldAnimatorListener implements Animator.AnimatorListener {
    public final int i;
    public final ExplosiveGoldActivity explosiveGoldActivity;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ExplosiveGoldActivity explosiveGoldActivity = this.explosiveGoldActivity;
        // i is fixed at construction; the show animation passes 0 and the hide animation passes 1,
        // which falls to the default branch.
        switch (this.i) {
            case 0:
                explosiveGoldActivity.lastPosition = 0;
                // The views are shown at start so they slide in.
                explosiveGoldActivity.cancelButton.setVisibility(View.VISIBLE);
                explosiveGoldActivity.searchInput.setVisibility(View.VISIBLE);
                return;
            default:
                explosiveGoldActivity.lastPosition = 0;
                explosiveGoldActivity.searchInput.setText("");
                // The hunt button stops taking clicks as the slide-out begins, and becomes
                // clickable again only at the end of a show animation.
                explosiveGoldActivity.huntButton.setClickable(false);
                explosiveGoldActivity.huntButton.setFocusable(false);
                return;
        }
    }

    public ExplosiveGoldAnimatorListener(ExplosiveGoldActivity explosiveGoldActivity, int i) {
        this.i = i;
        this.explosiveGoldActivity = explosiveGoldActivity;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ExplosiveGoldActivity explosiveGoldActivity = this.explosiveGoldActivity;
        switch (this.i) {
            case 0:
                // 1 marks the bar as fully shown, the state that the hide click and the touch
                // listener require.
                explosiveGoldActivity.lastPosition = 1;
                explosiveGoldActivity.huntButton.setClickable(true);
                return;
            default:
                // -1 marks the bar as hidden, the only state in which the show click starts an
                // animation.
                explosiveGoldActivity.lastPosition = -1;
                // The input is INVISIBLE, so it still keeps its layout space.
                explosiveGoldActivity.cancelButton.setVisibility(View.GONE);
                explosiveGoldActivity.searchInput.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
