/*
 * Handles a paged coupon query for a CouponStatusFragment and reports to setRequestData under the
 * index given at construction. Code 200 passes the page's data list. A failed request or any other
 * code passes null, so the fragment gets one call per request either way, and shows a long toast
 * with a fixed query-failed text or the server message.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.CouponStatus;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CouponItemFragment$1 extends RequestBack<ResponseData<PageResult<CouponStatus>>> {
    final CouponStatusFragment fragment;
    final int index;

    public CouponItemFragment$1(CouponStatusFragment couponStatusFragment, int index) {
        this.fragment = couponStatusFragment;
        this.index = index;
    }

    @Override
    public void onFailed(ERR err) {
        this.fragment.setRequestData(this.index, null);
        CmToast.showLong(this.fragment.getContext(), "查询失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<PageResult<CouponStatus>> responseData) {
        if (responseData.getCode() == 200) {
            this.fragment.setRequestData(this.index, responseData.getContent().getData());
            return;
        }
        this.fragment.setRequestData(this.index, null);
        CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
    }

    @Override
    public void onStart() {
    }
}
