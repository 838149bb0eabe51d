/*
 * Turns a tap on a brand cell into a goods-list screen filtered by that brand, reading the brand
 * from the host view's brandList at the tapped position.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.Brand;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

final public class HomeBrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeBrandView brandView;

    public HomeBrandItemClickListener(HomeBrandView brandView) {
        this.brandView = brandView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        GoodsWords words = new GoodsWords();
        // The numeric id becomes text by string concatenation, so an id of 42 is sent as "42".
        words.brandId = ((Brand) this.brandView.brandList.get(pos)).id + "";
        GoodsListActivity.start(this.brandView.getContext(), ((Brand) this.brandView.brandList.get(pos)).name, words);
    }
}
