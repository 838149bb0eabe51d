/*
 * Receives the home colour list and hands the top-background and font entries to a HomeUpdateTask
 * posted on the fragment's tab layout, so the update runs on that view's UI queue. Entries are
 * matched by their position string. With duplicates the last one wins, and a missing entry is
 * passed on as null. An empty list returns early and errors are ignored, so the colours already
 * shown stay in place.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeColorBean;
import com.lzy.okgo.model.Response;

import file.ListUtils;

import java.util.List;

// 首页颜色
class ColorCallBack extends StringCallBack<HttpRoot<List<HomeColorBean>>> {

    public ColorCallBack(final HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
        List<HomeColorBean> im = response.body().content;

        if (ListUtils.isEmpty(im)) return;
        HomeColorBean bluerColorBean = null;
        HomeColorBean largeColorBean = null;

        HomeColorBean fontClobean=null;

        for (int i = 0; i < im.size(); i++) {
            if (im.get(i).position.equals("backgrandup")) {
                bluerColorBean = im.get(i);
            }
            if (im.get(i).position.equals("font")) {
                fontClobean = im.get(i);
            }
            if (im.get(i).position.equals("backgranddown")) {
                largeColorBean = im.get(i);
            }
        }

        fragment.tabLayout.post(new HomeUpdateTask(fragment,0, bluerColorBean, fontClobean));
    }

    @Override
    public void onFinish() {
    }
}
