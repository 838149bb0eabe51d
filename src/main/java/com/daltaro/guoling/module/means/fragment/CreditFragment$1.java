/*
 * Fills CreditFragment's header from a credit response and keeps its repayment list. On code 200,
 * totalView shows the available credit and subView shows 总额度: followed by the credit line and 元,
 * both through PriceFormatter.formatAmount. A failed request or any other code only shows a toast
 * and leaves the views and debtList unchanged.
 */
package com.daltaro.guoling.module.means.fragment;

import android.widget.TextView;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.mod_bean.CreditBean;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CreditFragment$1 extends RequestBack<ResponseData<CreditBean>> {
    final CreditFragment fragment;

    public CreditFragment$1(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "网络错误,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<CreditBean> responseData) {
        if (responseData.getCode() != 200) {
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            return;
        }
        this.fragment.totalView.setText(PriceFormatter.formatAmount(responseData.getContent().availableCredit));
        TextView textView = this.fragment.subView;
        StringBuilder builder = new StringBuilder("总额度:");
        builder.append(PriceFormatter.formatAmount(responseData.getContent().creditLine));
        builder.append("元");
        textView.setText(builder.toString());
        // debtList is replaced, not merged, with the list from this response.
        this.fragment.debtList = responseData.getContent().creditRepaymentList;
    }

    @Override
    public void onStart() {
    }
}
