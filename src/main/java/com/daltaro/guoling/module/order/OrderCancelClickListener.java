/*
 * Handles the cancel-order click for OrderDetailActivity. It lazily creates the activity's shared
 * loading dialog so that later clicks reuse one instance, then shows it. It then submits a cancel
 * request for the activity's current order number, with OrderDetailActivity$6 as the callback.
 */
package com.daltaro.guoling.module.order;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class OrderCancelClickListener extends DebouncedClickListener {
    public final OrderDetailActivity activity;
    public OrderCancelClickListener(OrderDetailActivity orderDetailActivity) {
        super();
        this.activity=orderDetailActivity;}

    @Override
    public final void onNoDoubleClick(View view) {
        if (this.activity.loadingDialog == null) {
            this.activity.loadingDialog = new LoadingView(this.activity);
        }
        this.activity.loadingDialog.show();
        CommonApi.buildOrderCancelApi(this.activity.order.getOrderNumber()).submit(new OrderDetailActivity$6(this.activity));
    }
}
