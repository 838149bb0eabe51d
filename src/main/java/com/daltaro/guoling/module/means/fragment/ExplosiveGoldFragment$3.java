/*
 * Delivers a paged list of records to ExplosiveGoldListFragment.setRequestData for the page index
 * given at construction. Code 200 passes the page's data list. A failed request or any other code
 * passes null for that index, so the fragment hears back on every outcome, and shows a long toast
 * with a fixed network-error text or the server message.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class ExplosiveGoldFragment$3 extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {
    final ExplosiveGoldListFragment fragment;
    final int index;

    public ExplosiveGoldFragment$3(ExplosiveGoldListFragment explosiveGoldListFragment, int index) {
        this.fragment = explosiveGoldListFragment;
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
