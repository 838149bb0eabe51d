/*
 * Opens the goods list for a tapped brand.
 */
package com.daltaro.guoling.main.page_home.brand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

public final class BrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {


    public BrandItemClickListener(NewBrandActivity activity) {
        this.activity = activity;
    }

    public final NewBrandActivity activity;


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewBrandActivity instence = activity;
        // The item is read from the activity's brand list adapter at the tapped position, not from
        // the adapter argument.
        HomeUnit item = (HomeUnit) instence.brandListView.getAdapter().getData().get(position);
        GoodsWords words = new GoodsWords();
        // The numeric id is turned into a string for the brandId filter.
        words.brandId = "" + item.getId();
        GoodsListActivity.start(instence, item.getName(), words);
    }
}
