/*
 * Opens an order's electronic invoice PDF when a list choice reports code 12122.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.bean.common.OrderItemFp;
import com.daltaro.guoling.tools.ShareUtils;

public final class InvoiceLinkListener implements OnAppListener.OnViewChangeListener {
    public final int position;
    public final OrderChildClickListener owner;

    public InvoiceLinkListener(OrderChildClickListener orderChildClickListenerInstance, int n) {
        this.owner = orderChildClickListenerInstance;
        this.position = n;
    }

    @Override
    public final void onCallback(int code, Object... data) {
        if (code == 12122) {
            // data[1] is read as the index into the order's electronic invoice list. This matches
            // the (item, index) pair that ButListItemClickListener sends with 12122.
            ShareUtils.downloadPdf(owner.fragment.getActivity(), ((OrderItemFp) ((OrderItem) owner.fragment.orders.get(position)).getElectronicInvoice().get((Integer) data[1])).getLink());
        }
    }
}
