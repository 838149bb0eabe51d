/*
 * Opens the goods detail screen for a tapped product cell. The id comes from the host view's items
 * list, which the tab listener replaces when a different tab is chosen.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

final public class HomeCommodityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeCommodityView commodityView;

    public HomeCommodityItemClickListener(HomeCommodityView commodityView) {
        this.commodityView = commodityView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        GoodsDetailActivity.start(this.commodityView.getContext(), ((Goods) this.commodityView.items.get(pos)).getId());
    }
}
