/*
 * Handles a paged balance request for BalanceFragment and reports to setRequestData under the page
 * index given at construction. Code 200 passes the page's data list. A failed request or any other
 * code passes null and shows a long toast with either a fixed network-error text or the server
 * message.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class BalanceFragment$2 extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {
    final BalanceFragment fragment;
    final int index;

    public BalanceFragment$2(BalanceFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onFailed(ERR err) {
        this.fragment.setRequestData(this.index, null);
        CmToast.showLong(this.fragment.getContext(), "网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<JpfPageResult<NewMeans>> responseData) {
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
