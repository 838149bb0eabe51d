/*
 * On the keyboard's search action, it trims the typed text, hides the keyboard, sets the text as
 * the goods fragment's keyword and reloads the list. Any other editor action returns false, so the
 * event is not consumed.
 */
package com.daltaro.guoling.module.relation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltaro.guoling.tools.KeyboardUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final RelationDetailActivity activity;

    public SearchEditorActionListener(RelationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索框输入的关键字
            String keyword = activity.etIn.getText().toString().trim();
            KeyboardUtils.hideKeyboard(activity);
            activity.relationFragment.keyword = keyword;
            activity.relationFragment.refreshAndLoading();
            return true;
        }
        return false;
    }
}
