/*
 * Delivers one page of OrderPeriod results to OrderPeriodFragment. A 200 response passes the
 * page's data to setRequestData, and a non-200 response passes null for the same page. A failed
 * request passes null for page 0 and shows a network-error toast.
 */
package com.daltaro.guoling.ui.fragments;

import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.OrderPeriod;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class OrderPeriodRequestBack extends RequestBack<ResponseData<PageResult<OrderPeriod>>> {
    final int page;
    final OrderPeriodFragment fragment;

    public OrderPeriodRequestBack(OrderPeriodFragment orderPeriodFragment, int i) {
        this.fragment = orderPeriodFragment;
        this.page = i;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<PageResult<OrderPeriod>> responseData) {
        if (responseData.getCode() == 200) {
            fragment.setRequestData(this.page, responseData.getContent().getData());
        } else {
            fragment.setRequestData(this.page, null);
        }
    }

    @Override
    public void onFailed(ERR err) {
        // On failure the stored page index is not used; page 0 is reported whatever page was
        // requested.
        fragment.setRequestData(0, null);
        CmToast.showLong(fragment.getContext(), "查询失败,请检查网络是否通畅");
    }
}
