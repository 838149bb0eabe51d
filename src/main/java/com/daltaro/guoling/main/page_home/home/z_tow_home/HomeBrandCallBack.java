/*
 * Passes the brand list returned for a HomeContentFragment straight to its xBrandView.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeXBrandList;
import com.lzy.okgo.model.Response;

class HomeBrandCallBack extends StringCallBack<HttpRoot<HomeXBrandList>> {

    final HomeContentFragment owner;

    public HomeBrandCallBack(HomeContentFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    /**
     * Errors and finish are ignored, so after a failure xBrandView keeps whatever it showed
     * before.
     */
    @Override
    public void onError(Response<HttpRoot<HomeXBrandList>> response) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * content is passed unchecked, so a null content reaches setData as null.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXBrandList>> response) {
        // 品牌精选
        owner.xBrandView.setData(response.body().content);
    }
}
