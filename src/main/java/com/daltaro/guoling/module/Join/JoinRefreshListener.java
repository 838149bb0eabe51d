/*
 * Drives goods paging and pull-to-refresh for JoinActivity by changing its pageNo and then calling
 * loadGoods, which reads pageNo to choose the page.
 */
package com.daltaro.guoling.module.Join;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.tools.ConfigMarker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class JoinRefreshListener implements OnRefreshLoadMoreListener, ConfigMarker {
    public final JoinActivity activity;

    public JoinRefreshListener(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        JoinActivity activity = this.activity;
        // Incrementing first matters because loadGoods asks for pageNo + 1: from 0 this becomes 1,
        // and page 2 is fetched.
        activity.pageNo++;
        activity.loadGoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        JoinActivity activity = this.activity;
        // Refresh starts again from page zero and reloads both the advertisement sections and the
        // goods.
        activity.pageNo = 0;
        CommonApi.buildAdvApi("franchise").submit(new JoinActivity$5(activity)); //顶部广告位
        activity.loadGoods();
    }
}
