/*
 * Named request callback for RechargeRecordFragment's paged recharge records. It carries the
 * fragment and page number as fields, so every outcome is reported for the page that was
 * requested. Code 200 passes the page's rows to setRequestData. Other codes and network failures
 * pass null and show a toast.
 */
package com.daltaro.guoling.module.means.other;

import com.daltaro.guoling.bean.base.JpfPageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.NewMeans;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class RechargeRecordCallback extends RequestBack<ResponseData<JpfPageResult<NewMeans>>> {

    final RechargeRecordFragment fragment;
    /**
     * Sent back unchanged to setRequestData in every callback branch.
     */
    final int page;

    public RechargeRecordCallback(RechargeRecordFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<JpfPageResult<NewMeans>> data) {
        if (data.getCode() == 200) {
            fragment.setRequestData(page, data.getContent().getData());
        } else {
            fragment.setRequestData(page, null);
            CmToast.showLong(fragment.getContext(), data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR error) {
        fragment.setRequestData(page, null);
        CmToast.showLong(fragment.getContext(), "网络错误,请检查网络是否通畅");
    }
}
