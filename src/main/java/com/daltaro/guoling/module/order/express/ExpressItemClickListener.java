/*
 * Turns adapter row clicks in ExpressActivity into opening the detail screen for that row's
 * shipment. This happens only when there are several shipments, since a single one already shows
 * its traces in the footer.
 */
package com.daltaro.guoling.module.order.express;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ExpressItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ExpressActivity activity;

    public ExpressItemClickListener(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpressActivity target = this.activity;
        // The position matches expList because the adapter was given this same list by setNewData.
        if (target.expList.size() > 1) {
            target.jumpToExpDetail(target.expList.get(position).LogisticsInfo);
        }
    }
}
