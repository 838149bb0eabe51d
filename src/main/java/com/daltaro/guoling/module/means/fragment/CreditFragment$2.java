/*
 * Delivers a paged list of credit records to CreditFragment.setRequestData for the page index
 * fixed at construction. On code 200 the page's data list is passed. On a failed request or any
 * other code, null is passed for that index and a long toast shows a fixed network-error text or
 * the server message.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CreditFragment$2 extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {
    final CreditFragment fragment;
    final int index;

    public CreditFragment$2(CreditFragment creditFragment, int index) {
        this.fragment = creditFragment;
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
