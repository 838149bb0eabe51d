/*
 * Updates OrderSureActivity when the pay type changes: an unchanged value returns at once, and any
 * other value is stored, labelled and followed by a new preview request.
 */
package com.daltaro.guoling.module.place;

import com.daltaro.guoling.base.OnAppListener;

// 支付类型监听器
public final class PayTypeChangeListener implements OnAppListener.OnViewChangeListener {
    private final OrderSureActivity activity;

    public PayTypeChangeListener(OrderSureActivity orderSureActivity) {
        this.activity = orderSureActivity;
    }

    @Override // com.daltaro.guoling.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        OrderSureActivity orderSureActivity = activity;
        // Skipping a repeated selection keeps the same type from triggering another preview
        // request.
        if (orderSureActivity.payType == i) {
            return;
        }
        // payType is stored before the branches, so a code outside 0, 1, 3 and 4, such as 2, is
        // kept but leaves the label and preview unchanged.
        orderSureActivity.payType = i;
        if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    if (i == 4) {
                        orderSureActivity.tvPayType.setText("账期支付");
                        orderSureActivity.requestPreview();
                        return;
                    }
                    return;
                }
                orderSureActivity.tvPayType.setText("货到付款");
                orderSureActivity.requestPreview();
                return;
            }
            orderSureActivity.tvPayType.setText("在线支付");
            orderSureActivity.requestPreview();
            return;
        }
        orderSureActivity.tvPayType.setText("对公转账");
        orderSureActivity.requestPreview();
    }
}
