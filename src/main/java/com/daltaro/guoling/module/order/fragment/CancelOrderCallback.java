/*
 * Result of the cancel request started by CancelOrderClickListener. Loading is hidden first on
 * both success and failure. A 200 code toasts success and reloads the list; any other code shows
 * the server message.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CancelOrderCallback extends RequestBack<ResponseData<String>> {
    final OrderGroupFragment owner;

    public CancelOrderCallback(OrderGroupFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        owner.hideLoadingView();
        CmToast.showLong(owner.getContext(), "订单取消失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> stringResponseData) {
        owner.hideLoadingView();
        if (stringResponseData.getCode() == 200) {
            CmToast.showLong(owner.getContext(), "取消成功");
            // Resetting page before loadOrders makes the reload start from the first page instead
            // of appending.
            owner.page = 0;
            owner.loadOrders();
        } else {
            CmToast.showLong(owner.getContext(), stringResponseData.getMessage());
        }
    }
}
