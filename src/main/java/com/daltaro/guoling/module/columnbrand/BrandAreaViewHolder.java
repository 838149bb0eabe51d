/*
 * One brand tile in the list. It remembers the HomeUnit last bound by BrandAreaListFragment, and a
 * tap on its open button starts GoodsListActivity filtered to that brand.
 */
package com.daltaro.guoling.module.columnbrand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;

public final class BrandAreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BrandAreaListFragment owner;
    public HomeUnit unit;
    public final ImageView icon;
    public final TextView numberText;

    public BrandAreaViewHolder(BrandAreaListFragment owner, View view) {
        super(view);
        this.owner = owner;
        icon = view.findViewById(R.id.iv_img);
        numberText = view.findViewById(R.id.tv_num);
        // Only the open button, not the whole row, reacts to taps.
        view.findViewById(R.id.tv_btn_open).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        GoodsWords words = new GoodsWords();
        // The brand id goes in as text in the GoodsWords filter, and the brand name becomes the
        // title of the next screen.
        words.brandId = unit.getId() + "";
        GoodsListActivity.start(owner.getContext(), unit.getName(), words);
    }
}
