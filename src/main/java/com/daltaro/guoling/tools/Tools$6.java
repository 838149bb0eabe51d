/*
 * Its StringCallBack base decides which hook runs. onSuccessPerfect opens the pay dialog in mode
 * 0, while onSuccessOther and onError show a toast. Hiding the loading view is left to onFinish
 * alone. The static allowed and code helpers also serve Tools$5 and Tools$7, so changing them
 * changes every pay flow.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;
import android.content.Context;

import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.pay_bean.PayStateBean;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply with the ways to pay of an order (sourceType 1 order, 2 credit period, 3 recharge): the pay dialog opens with those the caller allows (payStates
 * holds their type codes; an empty or missing list allows all), or the server's message shows.
 */
class Tools$6 extends StringCallBack<HttpRoot<List<PayStateBean>>> {
    final Activity activity;
    final int sourceType;
    final String orderNo;
    final String payTitle;
    final double price;
    final List payStates;
    final LoadingView loadingView;

    public Tools$6(Context context, Activity activity, int sourceType, String orderNo, String payTitle, double price, List payStates, LoadingView loadingView) {
        super(context);
        this.activity = activity;
        this.sourceType = sourceType;
        this.orderNo = orderNo;
        this.payTitle = payTitle;
        this.price = price;
        this.payStates = payStates;
        this.loadingView = loadingView;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<PayStateBean>>> response) {
        // Mode 0 sets this flow apart from the recharge callback (1) and the coupon callback (2),
        // which call the same dialog.
        CommonUtils.showPayMethodDialog(activity, sourceType, orderNo, payTitle, price, allowed(response.body().content, payStates), 0);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<List<PayStateBean>>> response) {
        // A missing body falls back to a fixed failure text instead of the server's message.
        CmToast.showLong(activity, response.body() == null ? "获取支付方式失败" : response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<List<PayStateBean>>> response) {
        CmToast.showLong(activity, "获取支付方式失败,请检查网络是否通畅");
    }

    @Override
    public void onFinish() {
        // The success and error hooks never hide the loading view, so this is the only place it
        // goes away.
        loadingView.hide();
    }

    /**
     * Keeps each offered method, in server order, when payStates is null or empty or contains its
     * type. Example: payStates [1, 3] with offered types "1", "2", "3" keeps "1" and "3". A null
     * offered list yields an empty list, never null.
     */
    static List<PayStateBean> allowed(List<PayStateBean> offered, List payStates) {
        List<PayStateBean> result = new ArrayList<>();
        if (offered == null) return result;
        for (PayStateBean bean : offered) {
            // Both forms are checked because payStates may hold Integers or Strings; the type is
            // tried parsed and raw.
            if (payStates == null || payStates.isEmpty() || payStates.contains(code(bean.type)) || payStates.contains(bean.type)) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Turns " 2 " into Integer 2. Text that is not an integer, and null (whose trim throws a
     * RuntimeException), comes back as it was.
     */
    static Object code(String type) {
        try {
            return Integer.parseInt(type.trim());
        } catch (RuntimeException e) {
            return type;
        }
    }
}
