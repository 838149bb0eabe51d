/*
 * Click handler for a top-view control: it hides the search field's soft keyboard, then reports
 * code 102 to the top view's listener.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;
import keyboard.KeyboardUtils;

public final class CartTopViewZhenpinClick extends DebouncedClickListener {
    public final CartTopView topView;

    public CartTopViewZhenpinClick(CartTopView v) {
        this.topView = v;
    }

    @Override
    public void onNoDoubleClick(View v) {
        KeyboardUtils.hideKeyboard(topView.getContext(), topView.searchEdit);

        topView.getListener().onCallback(102);
    }
}
