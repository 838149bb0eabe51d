/*
 * Forwards pull-to-refresh gestures from the SmartRefreshLayout to ExpQsActivity.loadData.
 * loadData ends the refresh animation in both its success and failure callbacks.
 */
package com.daltaro.guoling.module.order.express.qs_express;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ExpQsRefreshListener implements OnRefreshListener {
    public final ExpQsActivity activity;

    public ExpQsRefreshListener(ExpQsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ExpQsActivity target = this.activity;
        target.loadData();
    }
}
