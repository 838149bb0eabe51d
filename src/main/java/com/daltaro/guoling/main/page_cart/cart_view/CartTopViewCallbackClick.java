/*
 * Click handler for a top-view control: it hides the search field's soft keyboard, then reports
 * code 103 to the top view's listener.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;
import keyboard.KeyboardUtils;

public final class CartTopViewCallbackClick extends DebouncedClickListener {
    public final CartTopView topView;

    public CartTopViewCallbackClick(CartTopView v) {
        this.topView = v;
    }

    @Override
    public void onNoDoubleClick(View v) {
        KeyboardUtils.hideKeyboard(topView.getContext(), topView.searchEdit);

        topView.getListener().onCallback(103);
    }
}
