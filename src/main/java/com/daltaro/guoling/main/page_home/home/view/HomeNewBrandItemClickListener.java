/*
 * Opens a goods list filtered by the tapped new brand. It passes the brand name and a GoodsWords
 * whose brandId is the id turned into text, so an id of 7 becomes "7".
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.Brand;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

final public class HomeNewBrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeNewBrandView newBrandView;

    public HomeNewBrandItemClickListener(HomeNewBrandView newBrandView) {
        this.newBrandView = newBrandView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        GoodsWords words = new GoodsWords();
        words.brandId = ((Brand) this.newBrandView.brands.get(pos)).id + "";
        GoodsListActivity.start(this.newBrandView.getContext(), ((Brand) this.newBrandView.brands.get(pos)).name, words);
    }
}
