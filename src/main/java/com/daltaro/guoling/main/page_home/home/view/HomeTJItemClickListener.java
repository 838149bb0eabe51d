/*
 * Opens the goods detail screen for the tapped product, using the id of the Goods at that position
 * in the host view's goods list.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

final public class HomeTJItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeTJView tjView;

    public HomeTJItemClickListener(HomeTJView tjView) {
        this.tjView = tjView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        GoodsDetailActivity.start(this.tjView.getContext(), ((Goods) this.tjView.goods.get(pos)).getId());
    }
}
