/*
 * Passes the received DIY title list straight to the fragment's recoView without checking it, so
 * an empty or null content reaches setData as it is. Errors and finish are ignored, leaving
 * recoView with whatever it showed before.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeDiyTitle;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeDiyTitleCallBack extends StringCallBack<HttpRoot<List<HomeDiyTitle>>> {

    public HomeDiyTitleCallBack(final NewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    final NewHomeFragment fragment;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
        fragment.recoView.setData(response.body().content);
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeDiyTitle>>> response) {

    }
    @Override
    public void onFinish() {

    }
}
