/*
 * Handles the two buttons of the checkout hint dialog that CartFragment opens when it holds a
 * coupon hint. Both buttons dismiss the dialog first. The left one then submits the selected goods
 * through submitOrder, and the right one opens CouponActivity.
 */
package com.daltaro.guoling.main.page_cart;

import android.content.DialogInterface;

import com.daltaro.guoling.module.coupon.CouponActivity;
import com.lornelio.xbase.dialog.DialogUI;

public final class CartCheckoutDialogListener implements DialogUI.OnClickBack {
    public final CartFragment fragment;

    public CartCheckoutDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLeft(DialogInterface dialog) {
        dialog.dismiss();
        this.fragment.submitOrder();
    }

    @Override
    public final void onRight(DialogInterface dialog) {
        dialog.dismiss();
        CouponActivity.start(this.fragment.getContext());
    }
}
