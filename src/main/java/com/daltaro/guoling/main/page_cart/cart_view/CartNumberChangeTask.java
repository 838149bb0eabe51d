/*
 * Runs when the Timer set by CartItemChildClickListener fires and moves the work onto the UI
 * thread of the row's Activity. It posts a Callback with code 12 when mode is 0, and with code 13
 * for any other mode.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.app.Activity;

import com.daltaro.guoling.bean.cart_bean.CartGoods;

import app.map.Callback;

import java.util.TimerTask;

public final class CartNumberChangeTask extends TimerTask {
    public final CartItemChildClickListener owner;
    public final CartGoods goods;
    // 0: number decreased, otherwise: number increased
    public final int mode;

    public CartNumberChangeTask(CartItemChildClickListener owner, CartGoods goods, int mode) {
        super();
        this.mode = mode;

        this.owner = owner;
        this.goods = goods;
    }
    @Override
    public void run() {
        // run executes on the Timer's own thread, so the view work is posted through
        // runOnUiThread. The list view's context must be an Activity.
        switch (mode) {
            case 0:
                ((Activity) this.owner.listView.getContext()).runOnUiThread(
                    new Callback(this, 12));
                return;
                
            default:
                ((Activity) this.owner.listView.getContext()).runOnUiThread(
                    new Callback(this, 13));
        }
    }
}
