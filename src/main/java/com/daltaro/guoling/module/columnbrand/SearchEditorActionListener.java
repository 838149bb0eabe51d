/*
 * Runs the same search as the search button, triggered instead by the soft keyboard's search
 * action.
 */
package com.daltaro.guoling.module.columnbrand;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltaro.guoling.tools.KeyboardUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BrandAreaActivity activity;

    public SearchEditorActionListener(BrandAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other IME action returns false, which leaves it to the default handling. Unlike the
        // touch listener, this path does not check searchState.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = activity.etIn.getText().toString().trim();
            KeyboardUtils.hideKeyboard(activity);
            activity.listFragment.keyword = key;
            activity.listFragment.refreshAndLoading();
            return true;
        }
        return false;
    }
}
