/*
 * Handles the main home-data response for a HomeTabsFragment. On success it posts a kind-0
 * HomeUpdateTask that binds the item into the content fragment. On error it swaps the loading view
 * for the no-data view. onFinish stops the content fragment's loading view and its refresh and
 * load-more animations.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

class HomeInfoCallBack extends StringCallBack<HttpRoot<NewHomeItem>> {

    final HomeTabsFragment owner;

    public HomeInfoCallBack(HomeTabsFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<NewHomeItem>> response) {
        owner.noDataView.setVisibility(View.VISIBLE);
        owner.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
        NewHomeItem item = response.body().content;

        // Without a content fragment the item is dropped and every view is left as it is.
        if (owner.contentFragment == null) return;
        // A zero delay still defers the bind to the container's message queue, so it runs after
        // this callback returns.
        owner.fragmentContainer.postDelayed(new HomeUpdateTask(this, item, 0), 0);
    }

    @Override
    public void onFinish() {
        HomeContentFragment c = owner.contentFragment;
        if (c != null) {
            // Any exception while hiding the loading view or finishing refresh is caught and
            // ignored.
            try {
                c.hideLoadingView();
                SmartRefreshLayout refreshLayout = c.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    c.refreshLayout.finishRefresh();
                }
            } catch (Exception e) {
            }
        }
    }
}
