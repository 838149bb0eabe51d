/*
 * Shows the fragment's dfcView with the first banner of a paged response, or hides it. The view
 * becomes visible only when the list has a first entry whose img is non-empty. An empty list, a
 * first entry without an image, or a failed request all hide it, and later entries in the list are
 * not used.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.lzy.okgo.model.Response;

import file.ListUtils;

class HomeBannerCallBack extends StringCallBack<HttpRoot<XPageList<HomeBanner>>> {

    public HomeBannerCallBack(final NewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    final NewHomeFragment fragment;

    @Override
    public void onError(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        fragment.dfcView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeBanner>>> response) {
        if (ListUtils.isEmpty(response.body().content.list) ||TextUtils.isEmpty(response.body().content.list.get(0).img)) {
            fragment.dfcView.setVisibility(View.GONE);
        } else{
            fragment.dfcView.setVisibility(View.VISIBLE);
            fragment.dfcView.setImg(response.body().content.list.get(0));
        }
    }
}
