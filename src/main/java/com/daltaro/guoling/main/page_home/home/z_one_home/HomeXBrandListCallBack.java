/*
 * Forwards the brand list content to the fragment's xBrandView without checks, so a null content
 * reaches setData as it is. Errors and finish do nothing, so a failed request leaves the brand
 * view unchanged.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeXBrandList;
import com.lzy.okgo.model.Response;

class HomeXBrandListCallBack extends StringCallBack<HttpRoot<HomeXBrandList>> {

    public HomeXBrandListCallBack(final NewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    final NewHomeFragment fragment;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeXBrandList>> response) {
        fragment.xBrandView.setData(response.body().content);
    }

    @Override
    public void onError(Response<HttpRoot<HomeXBrandList>> response) {

    }

    @Override
    public void onFinish() {

    }
}
