/*
 * Forwards a tap on the search input view to its listener as event 200, the same event
 * SearchInputFocusListener sends on focus. With no listener set, the tap does nothing.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public final class SearchInputClickListener implements View.OnClickListener {
    public final DataSearchInputView inputView;

    public SearchInputClickListener(DataSearchInputView view) {
        this.inputView = view;
    }

    @Override
    public final void onClick(View v) {
        BaseXViewGroup baseInputView = this.inputView;
        if (baseInputView.getListener() != null) {
            baseInputView.getListener().onCallback(200);
        }
    }
}
