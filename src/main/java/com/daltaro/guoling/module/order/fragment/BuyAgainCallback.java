/*
 * Handles the buy-again request from the order list. On failure it shows a network toast. On a 200
 * code it confirms the goods were added to the cart and broadcasts event 332133; on any other code
 * it shows the server's message. The loading view is hidden in every outcome.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class BuyAgainCallback extends RequestBack<ResponseData<String>> {
    final OrderGroupFragment owner;

    public BuyAgainCallback(OrderGroupFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        owner.hideLoadingView();
        CmToast.showLong(owner.getContext(), "再次购买失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> stringResponseData) {
        if (stringResponseData.getCode() == 200) {
            CmToast.showLong(owner.getContext(), "已添加到购物车");
            MyEvent.sendEvent(332133);
        } else {
            CmToast.showLong(owner.getContext(), stringResponseData.getMessage());
        }
        owner.hideLoadingView();
    }
}
