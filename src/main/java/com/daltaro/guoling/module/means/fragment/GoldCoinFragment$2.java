/*
 * On code 200, formats the returned amount string with PriceFormatter.formatAmount into
 * GoldCoinListFragment's numView. Any other code shows the server message in a long toast, and a
 * failed request shows a fixed network-error toast. numView changes only on code 200.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class GoldCoinFragment$2 extends RequestBack<ResponseData<String>> {
    final GoldCoinListFragment fragment;

    public GoldCoinFragment$2(GoldCoinListFragment goldCoinListFragment) {
        this.fragment = goldCoinListFragment;
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        if (responseData.getCode() == 200) {
            this.fragment.numView.setText(PriceFormatter.formatAmount(responseData.getContent()));
        } else {
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
        }
    }

    @Override
    public void onStart() {
    }
}
