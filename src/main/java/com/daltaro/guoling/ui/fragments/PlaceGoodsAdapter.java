/*
 * RecyclerView adapter for PlaceGoodsFragment's expanded list. It reads rows directly from
 * fragment.items and hands each bound holder to the fragment's abstract bindItem, so subclasses
 * decide how an item is drawn.
 */
package com.daltaro.guoling.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;

public final class PlaceGoodsAdapter extends RecyclerView.Adapter {

    public final PlaceGoodsFragment fragment;

    public PlaceGoodsAdapter(PlaceGoodsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // fragment.context is set in onCreateView before this adapter is created, so it is
        // available when rows are inflated.
        return new PlaceGoodsViewHolder(fragment, LayoutInflater.from(fragment.context).inflate(R.layout.item_place_goods_new, viewGroup, false));
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PlaceGoodsViewHolder viewHolder = (PlaceGoodsViewHolder) holder;

        if (i == 0) {
            // The first row hides its separator line, so lines appear only between rows.
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        PlaceGoodsFragment placeGoodsFragment = viewHolder.fragment;
        // Storing the item on the holder lets GoodsItemChangeListener report the row's current
        // item when it is selected.
        viewHolder.data = placeGoodsFragment.items.get(i);
        placeGoodsFragment.bindItem(viewHolder, viewHolder.data);
    }

    @Override
    public final int getItemCount() {
        return fragment.items.size();
    }
}
