/*
 * Builds the launch intent of the recharge payment screen and reuses the whole coupon payment flow
 * it inherits. The only change is the payOrderType override, which reports the recharge order
 * type.
 */
package com.daltaro.guoling.main.page_min.recharge.rec_pay;

import android.content.Context;
import android.content.Intent;

import com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;

/**
 * Payment screen of a recharge order, started from the recharge pay-type dialog: the coupon
 * payment screen (no layout of its own, the chosen channel's payment parameters handed to the
 * payment app or SDK, then a PayResult event or status polling) with a recharge's order type.
 */
public class RecPayActivity extends CouponPayActivity {

    /**
     * Order type of a recharge order in the pay requests (orders 0, recharges 3, coupons 4).
     */
    public static final int ORDER_TYPE = 3;

    /**
     * Extra keys must match the ones read in onCreate; "type" holds the pay channel.
     */
    public static void start(Context context, int orderType, String orderId, String orderNumber, int type, double payAmount) {
        Intent it = new Intent(context, RecPayActivity.class);
        it.putExtra("orderType", orderType);
        it.putExtra("orderId", orderId);
        it.putExtra("orderNumber", orderNumber);
        it.putExtra("type", type);
        // The amount is put as a double extra, so it must be read back with getDoubleExtra; a
        // lookup as another type returns the default.
        it.putExtra("payAmount", payAmount);
        context.startActivity(it);
    }

    /**
     * Overrides the inherited order type hook, so the shared pay flow sends 3 rather than the
     * coupon type.
     */
    @Override
    public int payOrderType() {
        return ORDER_TYPE;
    }
}
