/*
 * Decides whether the red-packet view hbView of a HomeContentFragment is shown. It appears, loaded
 * with the response, only when the content has both a non-empty img and a non-empty hongbao list.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;
import android.text.TextUtils;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeHongBaoBean;
import com.lzy.okgo.model.Response;

import file.ListUtils;

class HomeHongBaoCallBack extends StringCallBack<HttpRoot<HomeHongBaoBean>> {

    final HomeContentFragment owner;

    public HomeHongBaoCallBack(HomeContentFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<HomeHongBaoBean>> response) {
        owner.hbView.setVis(false);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeHongBaoBean>> response) {
        // Either check failing hides the view, as onError also does, so a partial response never
        // leaves an old packet visible.
        if (TextUtils.isEmpty(response.body().content.img) || ListUtils.isNullOrEmpty(response.body().content.hongbao)) {
            owner.hbView.setVis(false);
        } else {
            owner.hbView.setVis(true);
            owner.hbView.setData(response.body().content);
        }
    }

}
