/*
 * Request callback that holds everything needed to open the pay dialog once the list of payment
 * methods arrives. onSuccess and onFailed both hide the loading view first. Then they either open
 * CommonUtils.showPayMethodDialog or show a toast. onStart does nothing, so showing the loading
 * view is left to the caller.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;

import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.pay_bean.PayStateBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

/**
 * Reply with the ways to pay of a recharge, with source type 3: the recharge pay dialog (mode 1, paid on RecPayActivity) opens with those the caller allows (payStates
 * holds their type codes; an empty or missing list allows all), or the server's message shows.
 */
class Tools$5 extends RequestBack<ResponseData<List<PayStateBean>>> {
    final Activity activity;
    final int sourceType;
    final String orderNo;
    final String payTitle;
    final double price;
    /**
     * Raw list. Tools$6.allowed compares it against both the Integer and the String form of each
     * method's type.
     */
    final List payStates;
    final LoadingView loadingView;

    public Tools$5(Activity activity, int sourceType, String orderNo, String payTitle, double price, List payStates, LoadingView loadingView) {
        this.activity = activity;
        this.sourceType = sourceType;
        this.orderNo = orderNo;
        this.payTitle = payTitle;
        this.price = price;
        this.payStates = payStates;
        this.loadingView = loadingView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<List<PayStateBean>> data) {
        loadingView.hide();
        // Only code 200 counts as success. Any other code shows the server's message even though
        // the request itself went through.
        if (data.getCode() == 200) {
            // Filtering goes through the shared rule in Tools$6, so every pay flow applies the
            // same allow list. If nothing matches, the dialog receives an empty list.
            CommonUtils.showPayMethodDialog(activity, sourceType, orderNo, payTitle, price, Tools$6.allowed(data.getContent(), payStates), 1);
        } else {
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        loadingView.hide();
        CmToast.showLong(activity, err.msg);
    }
}
