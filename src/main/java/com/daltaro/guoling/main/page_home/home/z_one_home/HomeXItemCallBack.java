/*
 * Spreads one HomeXItem response over seven home sections, each field going to its own view's
 * setData. Failures are ignored, leaving every section as it was.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeXItem;
import com.lzy.okgo.model.Response;

class HomeXItemCallBack extends StringCallBack<HttpRoot<HomeXItem>> {

    public HomeXItemCallBack(final NewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    final NewHomeFragment fragment;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXItem>> response) {
        // The calls run in order with no guard, so a null content, or a setData that throws, stops
        // every section after it from being updated.
        HomeXItem data = response.body().content;
        fragment.msView.setData(data.flashSaleData);
        fragment.msXView.setData(data.specialFlash);
        fragment.actView.setData(data.promotional);
        fragment.packView.setData(data.pack);
        fragment.groupView.setData(data.groupPurchaseData);
        fragment.zxView.setData(data.jingpinProduct);
        fragment.bpView.setData(data.hotProduct);
    }

    @Override
    public void onError(Response<HttpRoot<HomeXItem>> response) {    }

    @Override
    public void onFinish() {
    }
}
