/*
 * Feeds the salesman ad response into the fragment's banner header, and hides the fragment's
 * loading view from onFinish.
 */
package com.daltaro.guoling.main_ywy.page_ywhome;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.YwyHomeRoot;
import com.lzy.okgo.model.Response;

class SalesmanAdCallback extends StringCallBack<HttpRoot<YwyHomeRoot>> {

    private final YwyHomeFragment fragment;

    public SalesmanAdCallback(YwyHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<YwyHomeRoot>> response) {
        //轮播广告，图高比例 0.34
        fragment.bannerView.bindBanners(response.body().content.banner.item, 0.34);
    }

    /**
     * Left empty, so in this case the banner keeps the items it already had.
     */
    @Override
    public void onSuccessOther(Response<HttpRoot<YwyHomeRoot>> response) {

    }

}
