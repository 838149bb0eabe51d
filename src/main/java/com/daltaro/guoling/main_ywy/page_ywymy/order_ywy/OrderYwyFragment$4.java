/*
 * Handles the result of an add-to-cart request made from OrderFragment. Code 200 shows the toast
 * "added to cart" and sends event 332133 through MyEvent, while any other code shows the server
 * message. The fragment's loading view is hidden after success, after any other code, and after
 * failure.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

    class OrderYwyFragment$4 extends RequestBack<ResponseData<String>> {
        final OrderFragment fragment;

        public OrderYwyFragment$4(OrderFragment fragment) {
            super();
            this.fragment = fragment;
        }

        public void onFailed(ERR e) {
            fragment.hideLoadingView();
        }

        public void onStart() {
        }

        public void onSuccess(ResponseData<String> responseData) {
            if (responseData.getCode() == 200) {
                ToastUtils.show("已添加到购物车");

                MyEvent.sendEvent(332133);
            } else {
                ToastUtils.show(responseData.getMessage());
            }
            fragment.hideLoadingView();
        }
    }
