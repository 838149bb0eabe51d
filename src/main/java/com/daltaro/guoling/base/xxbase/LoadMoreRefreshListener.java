/*
 * Forwards load-more requests from a BaseQuickAdapter and pull-to-refresh events from a
 * RefreshLayout to static methods of BaseLitsViewGroup, passing the group given at construction.
 */
package com.daltaro.guoling.base.xxbase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class LoadMoreRefreshListener implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Both callbacks pass this same group, and it is never replaced after construction.
     */
    public final BaseLitsViewGroup group;

    public LoadMoreRefreshListener(BaseLitsViewGroup group) {
        this.group = group;
    }

    @Override
    public void onLoadMoreRequested() {
        BaseLitsViewGroup.loadNextPage(group);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        BaseLitsViewGroup.handleRefresh(group, refreshLayout);
    }
}
