/*
 * Runs a search when the keyboard's search action is pressed in ExplosiveGoldActivity's input. It
 * copies the typed text into goodsWords.keyWords, hides the keyboard and asks goodsFragment to
 * refresh.
 */
package com.daltaro.guoling.module.activits;

import android.view.KeyEvent;
import android.widget.TextView;

import util.EditTextUtil;

import com.daltaro.guoling.tools.KeyboardUtils;

public final class ExplosiveGoldEditorActionListener implements TextView.OnEditorActionListener {
    public final ExplosiveGoldActivity explosiveGoldActivity;

    public ExplosiveGoldEditorActionListener(ExplosiveGoldActivity explosiveGoldActivity) {
        this.explosiveGoldActivity = explosiveGoldActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false and is left to the
        // default handling.
        if (i != 3) {
            return false;
        }
        ExplosiveGoldActivity explosiveGoldActivity = this.explosiveGoldActivity;
        explosiveGoldActivity.goodsWords.keyWords = EditTextUtil.getText(explosiveGoldActivity.searchInput);
        KeyboardUtils.hideKeyboard(explosiveGoldActivity);
        explosiveGoldActivity.goodsFragment.refreshAndLoading();
        return true;
    }
}
