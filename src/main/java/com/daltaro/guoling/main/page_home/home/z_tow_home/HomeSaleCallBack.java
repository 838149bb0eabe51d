/*
 * Splits one HomeXItem response across six section views of a HomeContentFragment: flash sale,
 * special flash sale, promotional packs, group purchase, premium products and hot products.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeXItem;
import com.lzy.okgo.model.Response;

class HomeSaleCallBack extends StringCallBack<HttpRoot<HomeXItem>> {

    final HomeContentFragment owner;

    public HomeSaleCallBack(HomeContentFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    /**
     * Errors and finish are ignored, leaving all six sections as they were.
     */
    @Override
    public void onError(Response<HttpRoot<HomeXItem>> response) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * No field is checked before use. Each view's setData receives its part as returned, and a
     * null content throws before any view is updated.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXItem>> response) {
        HomeXItem newHomeItem = response.body().content;
        // 秒杀
        owner.msView.setData(newHomeItem.flashSaleData);
        // 爆品秒杀
        owner.xMsView.setData(newHomeItem.specialFlash);
        // 超值礼包
        owner.actView.setData(newHomeItem.promotional);
        // 拼团
        owner.groupView.setData(newHomeItem.groupPurchaseData);
        // 精品专享
        owner.zxView.setData(newHomeItem.jingpinProduct);
        // 爆品销售
        owner.bpView.setData(newHomeItem.hotProduct);
    }
}
