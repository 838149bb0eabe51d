/*
 * Applies filter criteria chosen in a filter view. args[0] must be a CartSiftBean; it replaces the
 * list's siftBean, and the list then reloads with it. The position argument is ignored.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;

public final class CartSiftListener implements OnAppListener.OnViewChangeListener {

    public final CartFragment fragment;

    public CartSiftListener(CartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onCallback(int position, Object... args) {
        CartSiftBean sift = (CartSiftBean) args[0];
        fragment.listView.siftBean = sift;
        fragment.listView.refreshLoading();
    }

}
