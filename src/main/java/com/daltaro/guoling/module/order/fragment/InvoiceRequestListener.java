/*
 * Links the invoice popup to the request itself. On any callback it submits the ids gathered by
 * InvoiceClickListener through CommonUtils.requestInvoice, and InvoiceReloadHttpListener refreshes
 * the list afterwards.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.CommonUtils;

import java.util.ArrayList;

public final class InvoiceRequestListener implements OnAppListener.OnViewChangeListener {
    public final ArrayList orderIds;
    public final InvoiceClickListener owner;

    public InvoiceRequestListener(InvoiceClickListener invoiceClickListenerInstance, ArrayList arrayListInstance) {
        this.owner = invoiceClickListenerInstance;
        this.orderIds = arrayListInstance;
    }

    @Override
    public final void onCallback(int code, Object... data) {
        CommonUtils.requestInvoice(owner.fragment.getActivity(), orderIds, new InvoiceReloadHttpListener(this));
    }
}
