/*
 * Connects the load view and invoice dialog of OrderSureActivity to its state. A refresh shows the
 * loading state and requests user data with the activity's addressCallback, and selectInvoice
 * stores the chosen invoice's id and name.
 */
package com.daltaro.guoling.module.place;

import android.app.Dialog;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.place_bean.PlaceFap;
import com.lornelio.xbase.ui.load.ILoadRefresh;

// 刷新事件监听器
public final class OrderSureRefreshListener implements ILoadRefresh {
    private final OrderSureActivity activity;

    public OrderSureRefreshListener(OrderSureActivity activity) {
        this.activity = activity;
    }

    // 选择发票
    public void selectInvoice(Dialog dialog, int i) {
        OrderSureActivity orderSureActivity = activity;
        // i must be a valid index into amount's invoice list; the entry's id goes to invoiceId and
        // its name to tvInvoice before the dialog closes.
        orderSureActivity.invoiceId = ((PlaceFap) orderSureActivity.amount.getInvoiceList().get(i)).id;
        orderSureActivity.tvInvoice.setText(((PlaceFap) activity.amount.getInvoiceList().get(i)).name);
        dialog.dismiss();
    }

    @Override // com.lornelio.xbase.ui.load.ILoadRefresh
    // 请求网络数据
    public void onRefresh() {
        OrderSureActivity orderSureActivity = activity;
        orderSureActivity.vLoad.showLoad();
        // The reply goes to addressCallback, which belongs to the activity, so any result handling
        // lives there.
        CommonApi.buildUserPostApi().submit(orderSureActivity.addressCallback);
    }
}
