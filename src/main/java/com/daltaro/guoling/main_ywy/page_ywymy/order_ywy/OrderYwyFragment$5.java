/*
 * Handles the result of an order cancellation from OrderFragment. The loading view is hidden first
 * on every result. Code 200 shows the toast "cancelled" and calls the fragment's initEvery, other
 * codes show the server message, and a failure only hides the loading view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

    class OrderYwyFragment$5 extends RequestBack<ResponseData<String>> {
        final OrderFragment fragment;

        public OrderYwyFragment$5(OrderFragment fragment) {
            super();
            this.fragment = fragment;
        }

        public void onFailed(ERR e) {
            fragment.hideLoadingView();
        }

        public void onStart() {
        }

        public void onSuccess(ResponseData<String> reData) {
            fragment.hideLoadingView();

            if (reData.getCode() == 200) {
                ToastUtils.show("取消成功");

                fragment.initEvery();
            } else {
                ToastUtils.show(reData.getMessage());
            }
        }
    }
