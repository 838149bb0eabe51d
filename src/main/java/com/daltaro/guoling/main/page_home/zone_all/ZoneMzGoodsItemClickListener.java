/*
 * Forwards child-view taps in MzZoneFragment's goods rows to GoodsItemActions. It uses the
 * fragment's context and its goods list view's adapter, not the adapter passed to the callback.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class ZoneMzGoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MzZoneFragment fragment;
    public ZoneMzGoodsItemClickListener(MzZoneFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(fragment.getContext(), fragment.goodsListView.getAdapter(), view, position);
    }
}
