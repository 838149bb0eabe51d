/*
 * Sends event 200 to the input view's listener only when the input gains focus; losing focus sends
 * nothing. StatisticsAppBarListener answers event 200 by collapsing the app bar.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public final class SearchInputFocusListener implements View.OnFocusChangeListener {
    public final DataSearchInputView inputView;

    public SearchInputFocusListener(DataSearchInputView view) {
        this.inputView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            BaseXViewGroup view2 = this.inputView;
            if (view2.getListener() != null) {
                view2.getListener().onCallback(200);
            }
        }
    }
}
