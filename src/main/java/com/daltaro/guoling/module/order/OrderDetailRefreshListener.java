/*
 * Refresh hook for OrderDetailActivity: it first switches the activity's loading view to its
 * loading state, then asks the activity to reload the order, passing false.
 */
package com.daltaro.guoling.module.order;

import com.lornelio.xbase.ui.load.ILoadRefresh;

public final class OrderDetailRefreshListener implements ILoadRefresh {
    public final OrderDetailActivity activity;
    public OrderDetailRefreshListener(OrderDetailActivity orderDetailActivity) {
        this.activity=orderDetailActivity;}

    @Override
    public final void onRefresh() {
        this.activity.loadingView.showLoad();
        this.activity.loadOrder(false);
    }
}
