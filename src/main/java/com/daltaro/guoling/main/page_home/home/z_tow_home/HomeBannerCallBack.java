/*
 * Shows or hides the bottom strip ad (dfcView) of a HomeContentFragment from an ad-list response.
 * Only the first entry is used, and the view is made visible only when that entry has a non-empty
 * img. An error, an empty list or an empty image hides it.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.lzy.okgo.model.Response;

import file.ListUtils;

// 底部流长广告
class HomeBannerCallBack extends StringCallBack<HttpRoot<XPageList<HomeBanner>>> {

    final HomeContentFragment owner;

    public HomeBannerCallBack(HomeContentFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        owner.dfcView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        // Hiding in every failed case keeps an image from an earlier response from staying
        // visible.
        if (ListUtils.isEmpty(response.body().content.list)) {
            owner.dfcView.setVisibility(View.GONE);
        } else {
            // Entries after the first are ignored.
            if (TextUtils.isEmpty(response.body().content.list.get(0).img)) {
                owner.dfcView.setVisibility(View.GONE);
            } else {
                owner.dfcView.setVisibility(View.VISIBLE);
                owner.dfcView.setImg(response.body().content.list.get(0));
            }
        }
    }
}
