/*
 * Reloads the order list from page 0 on any HTTP callback, reaching the fragment through the
 * holder's owner.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.base.OnAppListener;

public final class OrderReloadHttpListener implements OnAppListener.OnHttpListener {
    public final InvoiceListener holder;

    public OrderReloadHttpListener(InvoiceListener invoicePopHolderInstance) {
        this.holder = invoicePopHolderInstance;
    }

    @Override
    public final void onCallback(int code, Object... data) {
        holder.owner.fragment.page = 0;
        holder.owner.fragment.loadOrders();
    }
}
