/*
 * Turns the keyboard's search action in DataSearchInputView into event 100, which carries the
 * typed text, so the listener can run a search.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.view.KeyEvent;
import android.widget.TextView;

import util.EditTextUtil;

public final class SearchInputEditorListener implements TextView.OnEditorActionListener {
    public final DataSearchInputView inputView;

    public SearchInputEditorListener(DataSearchInputView view) {
        this.inputView = view;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId == 3) {
            DataSearchInputView view2 = this.inputView;
            if (view2.getListener() != null) {
                String obj = EditTextUtil.getText(view2.editText);
                view2.getListener().onCallback(100, obj);
            }
            // The search action is consumed even when no listener is set, so the default IME
            // handling does not run. Every other action returns false and falls through to the
            // default handling.
            return true;
        }
        return false;
    }
}
