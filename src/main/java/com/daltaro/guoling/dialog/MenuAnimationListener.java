/*
 * Runs the side effects of ShortcutMenu's slide animations, which attaches mode 0 to the show
 * animation and mode 1 to the hide animation. In mode 0 the unit layout is made visible at start
 * and at end. Any other mode acts only at the end: it clears menuShowing, hides the layout and
 * detaches menuView from its parent, so a later showMenu can add it again.
 */
package com.daltaro.guoling.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class MenuAnimationListener implements Animation.AnimationListener {

    public final ShortcutMenu owner;
    public final int mode;

    /**
     * 0 = showMenu
     * 1 = hideMenu
     */
    public MenuAnimationListener(ShortcutMenu owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }


    @Override
    public final void onAnimationStart( Animation animation) {
        switch (mode) {
            case 0:
                animationStepOne(animation);
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onAnimationEnd( Animation animation) {
        switch (mode) {
            case 0:
                animationStepTwo(animation);
                break;
            // Any mode other than 0, not just 1, is treated as the hide path here.
            default:
                animationStepThree(animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat( Animation animation) {

    }


    private void animationStepOne(Animation animation) {
        owner.unitLayout.setVisibility(View.VISIBLE);
    }

    private void animationStepTwo(Animation animation) {
        owner.unitLayout.clearAnimation();
        owner.unitLayout.setVisibility(View.VISIBLE);
    }

    private void animationStepThree(Animation animation) {
        // The flag is cleared here rather than in hideMenu, so showMenu stays blocked until the
        // slide-out has finished.
        owner.menuShowing = false;
        owner.unitLayout.setVisibility(View.GONE);
        owner.unitLayout.clearAnimation();
        // The parent check skips removeView when the view is already detached, e.g. after hideMenu
        // runs twice.
        if (owner.menuView.getParent() != null) {
            ((ViewGroup) owner.menuView.getParent()).removeView(owner.menuView);
        }
    }
}
