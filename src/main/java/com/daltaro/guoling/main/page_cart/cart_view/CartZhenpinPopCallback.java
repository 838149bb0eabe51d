/*
 * Receives any callback from the CartZhenpinPop that CartMenuCallback opens and ignores its type
 * and data. It passes code 104 up to the top view's listener through the CartMenuCallback and
 * CartTopViewMenuClick it hangs from.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import com.daltaro.guoling.base.OnAppListener;

public final class CartZhenpinPopCallback implements OnAppListener.OnViewChangeListener {
    public final CartMenuCallback parent;

    public CartZhenpinPopCallback(CartMenuCallback p) {
        this.parent = p;
    }

    @Override
    public void onCallback(int type, Object... result) {
        this.parent.parent.topView.getListener().onCallback(
            104);
    }
}
