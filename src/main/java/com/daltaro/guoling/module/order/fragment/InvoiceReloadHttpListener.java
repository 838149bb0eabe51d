/*
 * After an invoice request returns, reloads the order list from page 0, whatever code or data
 * arrives.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.base.OnAppListener;

public final class InvoiceReloadHttpListener implements OnAppListener.OnHttpListener {
    public final InvoiceRequestListener source;

    public InvoiceReloadHttpListener(InvoiceRequestListener invoiceRequestListenerActivity) {
        this.source = invoiceRequestListenerActivity;
    }

    @Override
    public final void onCallback(int code, Object... data) {
        source.owner.fragment.page = 0;
        source.owner.fragment.loadOrders();
    }
}
