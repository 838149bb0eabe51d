/*
 * Requests an invoice for one order when its callback fires. It reads the order at the stored
 * position through the owning OrderChildClickListener's fragment, wraps that order's id in a
 * one-element list, and passes it to CommonUtils.requestInvoice with an OrderReloadHttpListener
 * for the response.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.tools.CommonUtils;

import java.util.ArrayList;

public final class InvoiceListener implements OnAppListener.OnViewChangeListener {
    public final int position;
    public final OrderChildClickListener owner;

    public InvoiceListener(OrderChildClickListener owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public final void onCallback(int response, Object... params) {
        ArrayList<String> list = new ArrayList<>();
        OrderChildClickListener orderChildClickListener = this.owner;
        // The order is looked up when the callback runs, not when the listener is built, so it is
        // whatever sits at that index at that moment.
        list.add(((OrderItem) orderChildClickListener.fragment.orders.get(this.position)).getId());
        CommonUtils.requestInvoice(orderChildClickListener.fragment.getActivity(), list, new OrderReloadHttpListener(this));
    }
}
