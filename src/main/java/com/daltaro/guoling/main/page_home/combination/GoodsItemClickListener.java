/*
 * Opens the goods detail page for a good tapped inside one package card's nested list.
 */
package com.daltaro.guoling.main.page_home.combination;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

import java.util.List;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public GoodsItemClickListener(ComCardAdapter itemClick, List<Goods> itemData) {
        this.adapter = itemClick;
        this.items = itemData;
    }

    private final ComCardAdapter adapter;
    private final List<Goods> items;

    public @Override void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {

        // Position indexes the same goods list given to the inner adapter, so it matches the
        // tapped row; every child click opens details, whatever view was tapped.
        GoodsDetailActivity.start(ComCardAdapter.contextOf(this.adapter), items.get(position).getId());
    }
}
