/*
 * Runs OrderSearchView.submitSearch when the keyboard's search action fires in one of the search
 * inputs.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int index;
    public final OrderSearchView searchView;

    public SearchEditorActionListener(OrderSearchView searchView, int index) {
        this.index = index;
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyevent) {
        switch (index) {
            // default sits before case 0 and falls into it, so any index other than 1 or 2 acts
            // like 0. All three branches run the same code.
            default:
            case 0:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    OrderSearchView.submitSearch(searchView);
                }
                break;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    OrderSearchView.submitSearch(searchView);
                }
                break;
            case 2:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    OrderSearchView.submitSearch(searchView);
                }
                break;
        }
        // Returns false for every action, search included, so the event is never reported as
        // consumed.
        return false;
    }
}
