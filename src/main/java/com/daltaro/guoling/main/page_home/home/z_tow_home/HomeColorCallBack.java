/*
 * Picks the colour entries for the upper background and the font out of a HomeColorBean list, then
 * posts an update task to a HomeTabsFragment's background view.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeColorBean;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeUpdateTask;
import com.lzy.okgo.model.Response;

import java.util.List;

import file.ListUtils;

/**
 * 设置颜色
 */
class HomeColorCallBack extends StringCallBack<HttpRoot<List<HomeColorBean>>> {

    final HomeTabsFragment owner;

    public HomeColorCallBack(HomeTabsFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {

    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
        if (!ListUtils.isEmpty(response.body().content)) {
            List<HomeColorBean> colorBeans = response.body().content;
            HomeColorBean upbean = null;
            HomeColorBean fontbean = null;
            HomeColorBean downbean = null;
            // Positions are compared exactly. When several entries share a position the last one
            // wins, and an absent position leaves its variable null. Each entry needs a non-null
            // position, since equals is called on it.
            for (int i = 0; i < colorBeans.size(); i++) {
                if (colorBeans.get(i).position.equals("backgrandup")) {
                    upbean = colorBeans.get(i);
                }
                if (colorBeans.get(i).position.equals("font")) {
                    fontbean = colorBeans.get(i);
                }
                if (colorBeans.get(i).position.equals("backgranddown")) {
                    downbean = colorBeans.get(i);
                }
            }
            // Posting to the background view runs the update from that view's message queue. Only
            // the up and font entries are passed, with 1 as the second argument.
            owner.background.post(new HomeUpdateTask(owner, 1, upbean, fontbean));
        }


    }

    @Override
    public void onFinish() {

    }

}
