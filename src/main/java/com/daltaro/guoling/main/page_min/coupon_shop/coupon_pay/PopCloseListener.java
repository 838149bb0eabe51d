/*
 * Closes CouponPayActivity through exitPage whenever the attached EwmPop reports any view change,
 * ignoring the id and arguments.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay;

import com.daltaro.guoling.base.OnAppListener;

public final class PopCloseListener implements OnAppListener.OnViewChangeListener {
    public final CouponPayActivity callback;

    public PopCloseListener(CouponPayActivity callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int vid, Object... args) {
        callback.exitPage();
    }
}
