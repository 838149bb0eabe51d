/*
 * Delivers a paged list of records to GoldCoinListFragment.setRequestData under the page index
 * given at construction. Code 200 passes the page's data list. A failed request or any other code
 * passes null for that index and shows a long toast with a fixed network-error text or the server
 * message, so each request ends in exactly one setRequestData call.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class GoldCoinFragment$3 extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {
    final GoldCoinListFragment fragment;
    final int index;

    public GoldCoinFragment$3(GoldCoinListFragment goldCoinListFragment, int index) {
        this.fragment = goldCoinListFragment;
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
