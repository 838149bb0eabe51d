/*
 * Debounced click handler for the cart menu's gift button. It dismisses the CartMenuPop and then
 * reports action code 102 to the popup's listener, which must be set before the click.
 */
package com.daltaro.guoling.main.page_cart.pop;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class CartMenuZpClickListener extends DebouncedClickListener {
    public final CartMenuPop menuPop;

    public CartMenuZpClickListener(CartMenuPop menuPop) {
        this.menuPop = menuPop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        menuPop.dismiss();
        menuPop.listener.onCallback(102);
    }
}
