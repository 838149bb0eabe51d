/*
 * Handles the response to the add-gift request submitted by the gift popup's confirm button. A
 * response code of 200 shows a success toast, reports action 100 to the popup's listener, and
 * posts event 332133. Any other code shows the server's message as a toast. onStart and onFailed
 * have empty bodies, so the popup is left unchanged when the request itself fails.
 */
package com.daltaro.guoling.main.page_cart.pop;

import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import log.ToastUtils;

class CartZhenpinAddCallback extends RequestBack<ResponseData<String>> {
    final CartZhenpinPop pop;

    public CartZhenpinAddCallback(CartZhenpinPop pop) {
        this.pop = pop;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        if (responseData.getCode() == 200) {
            CmToast.showLong(pop.getContext(), "添加成功");
            pop.getListener().onCallback(100);

            //发送事件
            MyEvent.sendEvent(332133);
        } else {
            ToastUtils.show(responseData.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
    }
}
