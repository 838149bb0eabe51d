/*
 * Pull-to-refresh repeats the promotion request with a fresh PromDataCallback, which rebuilds the
 * titles and pages and ends the refresh when the response returns.
 */
package com.daltaro.guoling.main.page_home.prom;

import com.daltaro.guoling.base.dao.CommonApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PromRefreshListener implements OnRefreshListener {
    private final NewPromActivity activity;

    public PromRefreshListener(NewPromActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        CommonApi.buildadPromotionByApp().submit(new PromDataCallback(activity));
    }
}
