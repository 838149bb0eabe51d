/*
 * Request callback for a RecOkBean response that clears the activity's loading view on both
 * failure and success. A response whose code is not 200 shows its server message as a toast, and a
 * 200 response does nothing further.
 */
package com.daltaro.guoling.main.page_min.coupon_order;

import log.ToastUtils;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.rec_bean.RecOkBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

/**
 * 自定义请求回调
 */
class CouponOrderCallback extends RequestBack<ResponseData<RecOkBean>> {

    final CouponOrderActivity activity;

    public CouponOrderCallback(CouponOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<RecOkBean> bean) {
        activity.hideLoadingView();
        // Only a non-200 code reaches the user; success is silent here.
        if (bean.getCode() != 200) {
            ToastUtils.show(bean.getMessage());
        }
    }
}
