/*
 * Turns a tap on the brand strip into a goods-list search for that brand.
 */
package com.daltaro.guoling.main.page_home.home.view.xbrand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.Brand;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

/**
 * Opens the goods list filtered by the tapped brand of the brand strip, with its name as the page
 * title.
 */
public final class BrandItemSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeXBrandView brandView;

    public BrandItemSelectListener(HomeXBrandView brandView) {
        this.brandView = brandView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
        // The brand is read from brandView.brands at the tapped position rather than from the
        // adapter argument, and the cast requires that list to hold Brand objects.
        Brand brand = (Brand) brandView.brands.get(pos);
        GoodsWords words = new GoodsWords();
        // The brandId filter is a string, so the numeric id is turned into text by concatenation;
        // for example, 12 becomes "12".
        words.brandId = brand.id + "";
        GoodsListActivity.start(brandView.getContext(), brand.name, words);
    }
}
