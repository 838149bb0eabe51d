/*
 * Result of a status change for one order row. On a 200 code it sets the held item's status to 5
 * locally and redraws only that row, without reloading the list. Any other code shows the server
 * message, and a failure only hides loading.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.OrderItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class OrderStatusCallback extends RequestBack<ResponseData<String>> {
    final OrderItem item;
    final OrderGroupFragment owner;
    final int index;

    public OrderStatusCallback(OrderGroupFragment f, OrderItem bean, int index1) {
        this.owner = f;
        this.item = bean;
        this.index = index1;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        owner.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        owner.hideLoadingView();
        if (responseData.getCode() == 200) {
            item.setStatus(5);
            owner.adapter.notifyItemChanged(index);
        } else CmToast.showLong(owner.getContext(), responseData.getMessage());
    }
}
