/*
 * Forwards child-view clicks in ZoneRecommendGoodsFragment's goods list to
 * GoodsItemActions.onItemChildClick, passing the fragment's context, the list view's adapter, the
 * clicked view and the position.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class ZoneTjItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ZoneRecommendGoodsFragment fragment;

    public ZoneTjItemChildClickListener(ZoneRecommendGoodsFragment zoneRecommendGoodsFragment) {
        this.fragment = zoneRecommendGoodsFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ZoneRecommendGoodsFragment zoneRecommendGoodsFragment = this.fragment;
        // The adapter is read from goodsListView when the click happens, not taken from the
        // baseQuickAdapter argument.
        GoodsItemActions.onItemChildClick(zoneRecommendGoodsFragment.getContext(), zoneRecommendGoodsFragment.goodsListView.getAdapter(), view, i);
    }
}
