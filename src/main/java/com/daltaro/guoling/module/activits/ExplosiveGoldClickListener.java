/*
 * Handles taps on ExplosiveGoldActivity's buttons, with i choosing the action: 0 slides the search
 * bar in, and 1 clears the keyword, refreshes the goods and slides the bar out. 2 closes the
 * screen, 3 opens MeansActivity, and any other value opens a web page. Each slide case starts a
 * 300 ms decelerating ValueAnimator paired with an ExplosiveGoldAnimatorListener and an
 * ExplosiveGoldUpdateListener. A slide starts only when lastPosition shows the bar resting in the
 * opposite state, so a tap while an animation runs (lastPosition 0) is ignored.
 */
package com.daltaro.guoling.module.activits;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;


import com.daltaro.guoling.module.means.MeansActivity;
import com.daltaro.guoling.tools.KeyboardUtils;
import com.daltaro.guoling.web.CommonWebActivity;

public final class ExplosiveGoldClickListener implements View.OnClickListener {

    public final int i;
    public final ExplosiveGoldActivity explosiveGoldActivity;

    public ExplosiveGoldClickListener(ExplosiveGoldActivity explosiveGoldActivity, int i) {
        this.i = i;
        this.explosiveGoldActivity = explosiveGoldActivity;
    }

    @Override
    public final void onClick(View view) {
        ExplosiveGoldActivity explosiveGoldActivity = this.explosiveGoldActivity;
        switch (this.i) {
            case 0:
                // Only the hidden state (-1) may start the show animation; repeated taps during
                // the slide find 0 and return.
                if (explosiveGoldActivity.lastPosition == -1) {
                    // The value runs from 0 to 1, and each frame is passed to updateSlideOffset
                    // through the update listener.
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setDuration(300);
                    ofFloat.setInterpolator(new DecelerateInterpolator());
                    ofFloat.addListener(new ExplosiveGoldAnimatorListener(explosiveGoldActivity, 0));
                    ofFloat.addUpdateListener(new ExplosiveGoldUpdateListener(explosiveGoldActivity, 1));
                    ofFloat.start();
                }
                return;
            case 1:
                if (explosiveGoldActivity.lastPosition == 1) {
                    // The keyword is cleared before refreshAndLoading, so that refresh runs with
                    // an empty keyword.
                    explosiveGoldActivity.goodsWords.keyWords = "";
                    keyboard.KeyboardUtils.hideKeyboard(explosiveGoldActivity);
                    KeyboardUtils.hideKeyboard(explosiveGoldActivity);
                    explosiveGoldActivity.goodsFragment.refreshAndLoading();
                    // The value runs from 1 back to 0, the reverse of the show animation, and the
                    // listener with i = 1 hides the views when it ends.
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                    ofFloat.setDuration(300);
                    ofFloat.setInterpolator(new DecelerateInterpolator());
                    ofFloat.addListener(new ExplosiveGoldAnimatorListener(explosiveGoldActivity, 1));
                    ofFloat.addUpdateListener(new ExplosiveGoldUpdateListener(explosiveGoldActivity, 0));
                    ofFloat.start();
                    return;
                }
                return;
            case 2: {
                int defaultType = ExplosiveGoldActivity.DEFAULT_TYPE;
                explosiveGoldActivity.finish();
                return;
            }
            case 3: {
                int defaultType = ExplosiveGoldActivity.DEFAULT_TYPE;
                MeansActivity.launch(explosiveGoldActivity, 4);
                return;
            }
            default: {
                int defaultType = ExplosiveGoldActivity.DEFAULT_TYPE;
                // The page opens with an empty title string.
                CommonWebActivity.openUrlWithTitle(explosiveGoldActivity, "", "https://appweb.example/#/boomIndex");
                return;
            }
        }
    }
}
