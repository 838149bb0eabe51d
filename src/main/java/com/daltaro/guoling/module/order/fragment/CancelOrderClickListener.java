/*
 * Cancel button on one order row: reads the order number at the stored position, shows loading,
 * and submits the cancel request. CancelOrderCallback then hides loading and reloads.
 */
package com.daltaro.guoling.module.order.fragment;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class CancelOrderClickListener extends DebouncedClickListener {
    public final int position;
    public final OrderChildClickListener owner;

    public CancelOrderClickListener(OrderChildClickListener orderChildClickListenerInstance, int n) {
        super();
        this.owner = orderChildClickListenerInstance;
        this.position = n;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // The position is looked up in the fragment's current orders list at click time, not when
        // the listener was made.
        String orderNumber = ((OrderItem) owner.fragment.orders.get(position)).getOrderNumber();
        owner.fragment.showLoadingView();
        CommonApi.buildOrderCancelApi(orderNumber).submit(new CancelOrderCallback(owner.fragment));
    }
}
