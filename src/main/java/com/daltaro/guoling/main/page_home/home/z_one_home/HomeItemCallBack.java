/*
 * Handles the main home-item request for HomeFragment. Failures show the no-data view, success
 * hands the NewHomeItem to a DelayedTask of type 0, and finish stops the recommend page's loading,
 * load-more and refresh indicators.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

class HomeItemCallBack extends StringCallBack<HttpRoot<NewHomeItem>> {

    public HomeItemCallBack(HomeFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }
    final HomeFragment fragment;

    @Override
    public void onError(Response<HttpRoot<NewHomeItem>> response) {
        fragment.noDataView.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
        NewHomeItem data = response.body().content;
        // Without recommendFragment the page is not ready, so the data is dropped. With it, the
        // task is posted with zero delay onto the pager's queue, so the tab and view changes run
        // as a later message on that view's thread.
        if (fragment.recommendFragment == null) return;
        fragment.pager.postDelayed(new DelayedTask(this,data,0),0);
    }

    @Override
    public void onFinish() {
        //告诉刷新完成
        if (fragment.recommendFragment == null) return;
        try {
            fragment.recommendFragment.hideLoadingView();
            SmartRefreshLayout refreshLayout = fragment.recommendFragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                fragment.recommendFragment.refreshLayout.finishRefresh();
            }
        } catch (Exception ignored) {}
    }
}
