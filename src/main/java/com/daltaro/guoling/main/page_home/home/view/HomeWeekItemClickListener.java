/*
 * Opens the goods detail screen for a tapped product in the week section. It reads the id field
 * straight from the HomeItem at that position, in a list that the tab listener replaces.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

final public class HomeWeekItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeWeekView weekView;

    public HomeWeekItemClickListener(HomeWeekView weekView) {
        this.weekView = weekView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        GoodsDetailActivity.start(this.weekView.getContext(), ((HomeItem) this.weekView.goods.get(position)).id);
    }
}
