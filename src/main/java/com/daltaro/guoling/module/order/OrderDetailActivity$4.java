/*
 * Handles the account-balance reply that showOrder requests when the pay button is visible, and
 * writes into the activity through this$0. A 200 reply above 0.009 becomes maxBalance, is shown
 * formatted in tvBalance and reveals both top-up rows. A reply of 0.005 leaves those rows hidden,
 * as showOrder left them. Other codes toast the server message, and failure and start do nothing.
 */
package com.daltaro.guoling.module.order;

import android.view.View;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class OrderDetailActivity$4 extends RequestBack<ResponseData<Double>> {

    final OrderDetailActivity this$0;

    public OrderDetailActivity$4(OrderDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onSuccess(ResponseData<Double> data) {
        if (data.getCode() == 200) {
            if ((Double)data.getContent() > 0.009D) {
                this.this$0.maxBalance = (Double)data.getContent();
                this.this$0.tvBalance.setText(PriceFormatter.format((Double)data.getContent()));
                this.this$0.llZjyeIn.setVisibility(View.VISIBLE);
                this.this$0.llZjyeAll.setVisibility(View.VISIBLE);
            }
        } else {
            CmToast.showLong(this.this$0, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
    }

    @Override
    public void onStart() {
    }
}
