/*
 * Lets the empty cart view call back into CartFragment.initEvery. The callback's code and
 * arguments are ignored.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.base.OnAppListener;

public final class CartEmptyViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final CartFragment fragment;

    public CartEmptyViewChangeListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int code, Object... args) {
        this.fragment.initEvery();
    }
}
