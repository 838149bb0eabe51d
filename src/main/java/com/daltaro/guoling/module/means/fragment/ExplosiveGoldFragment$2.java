/*
 * When the code is 200, writes the amount returned as a string into ExplosiveGoldListFragment's
 * numView, formatted by PriceFormatter.formatAmount. A failed request shows a network-error toast;
 * any other code leaves numView as it is and shows no toast.
 */
package com.daltaro.guoling.module.means.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class ExplosiveGoldFragment$2 extends RequestBack<ResponseData<String>> {
    final ExplosiveGoldListFragment fragment;

    public ExplosiveGoldFragment$2(ExplosiveGoldListFragment explosiveGoldListFragment) {
        this.fragment = explosiveGoldListFragment;
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        if (responseData.getCode() == 200) {
            this.fragment.numView.setText(PriceFormatter.formatAmount(responseData.getContent()));
        }
    }

    @Override
    public void onStart() {
    }
}
