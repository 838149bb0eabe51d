/*
 * Fires after the quantity debounce delay on the Timer's background thread. It hands the work to
 * the UI thread as a CartUpdateRunnable that carries this task. Type 0 comes from the cut button;
 * any other value comes from the add button.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.bean.cart_bean.CartGoods;

import java.util.TimerTask;

public final class CartNumberTimerTask extends TimerTask {

    public final int type;

    /**
     * Gives access to the fragment and its activity when the task runs.
     */
    public final CartItemChildClickListener listener;

    public final CartGoods goods;

    public CartNumberTimerTask(CartItemChildClickListener listener, CartGoods goods, int id) {
        super();
        this.type = id;
        this.listener = listener;
        this.goods = goods;
    }

    public final void run() {
        // The two branches differ only in the type code passed to the runnable.
        switch (this.type) {
            case 0:
                this.listener.fragment.getActivity().runOnUiThread(new CartUpdateRunnable(this, 0));
                break;
            default:
                this.listener.fragment.getActivity().runOnUiThread(new CartUpdateRunnable(this, 1));
                break;
        }

    }

}
