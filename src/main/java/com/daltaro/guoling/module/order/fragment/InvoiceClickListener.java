/*
 * Starts invoicing for the checked orders. It gathers their ids and toasts "please select orders"
 * when none are checked. Otherwise it opens the invoice popup and passes the ids on through
 * InvoiceRequestListener.
 */
package com.daltaro.guoling.module.order.fragment;

import android.view.View;

import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.ArrayList;

import file.ListUtils;
import log.ToastUtils;

public final class InvoiceClickListener extends DebouncedClickListener {
    public final OrderGroupFragment fragment;

    public InvoiceClickListener(OrderGroupFragment orderGroupFragmentInstance) {
        this.fragment = orderGroupFragmentInstance;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        ArrayList orderIds = new ArrayList();
        int s = 0;
        // Scans every loaded order, including orders appended from later pages.
        while (s < fragment.orders.size()) {
            if (((OrderItem) fragment.orders.get(s)).isCheck()) {
                orderIds.add(((OrderItem) fragment.orders.get(s)).getId());
            }
            s += 1;
        }
        if (ListUtils.isEmpty(orderIds)) {
            ToastUtils.show("请选择订单");
        } else {
            PublicHttp.getInstance().getInvoPop(fragment.getContext(), new InvoiceRequestListener(this, orderIds));
        }
    }
}
