/*
 * Runs a search when a touch is released on the view this listener is attached to, but only while
 * the search bar is fully shown (lastPosition 1). It copies the input text to goodsWords.keyWords,
 * hides the keyboard and refreshes goodsFragment.
 */
package com.daltaro.guoling.module.activits;

import android.view.MotionEvent;
import android.view.View;

import util.EditTextUtil;

public final class ExplosiveGoldTouchListener implements View.OnTouchListener {

    public final ExplosiveGoldActivity explosiveGoldActivity;

    public ExplosiveGoldTouchListener(ExplosiveGoldActivity explosiveGoldActivity) {
        this.explosiveGoldActivity = explosiveGoldActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ExplosiveGoldActivity explosiveGoldActivity = this.explosiveGoldActivity;
        // Action 1 is MotionEvent.ACTION_UP; other events, or a bar that is hidden or moving,
        // return false and go on to the view's normal handling.
        if (motionEvent.getAction() != 1 || explosiveGoldActivity.lastPosition != 1) {
            return false;
        }
        explosiveGoldActivity.goodsWords.keyWords = EditTextUtil.getText(explosiveGoldActivity.searchInput);
        keyboard.KeyboardUtils.hideKeyboard(explosiveGoldActivity);
        explosiveGoldActivity.goodsFragment.refreshAndLoading();
        return true;
    }
}
