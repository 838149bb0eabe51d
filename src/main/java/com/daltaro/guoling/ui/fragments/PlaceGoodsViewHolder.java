/*
 * Row holder for PlaceGoodsAdapter. It finds the separator line and the GoodsItemView, puts the
 * item view in show mode 3 and routes its change events through GoodsItemChangeListener, which
 * reads data to report a selection.
 */
package com.daltaro.guoling.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.item.GoodsItemView;

public final class PlaceGoodsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by PlaceGoodsAdapter.onBindViewHolder each time the holder is rebound, so it names the
     * row's current item.
     */
    public Object data;
    public final PlaceGoodsFragment fragment;
    public final View lineView;
    public final GoodsItemView goodsItemView;

    public PlaceGoodsViewHolder(PlaceGoodsFragment placeGoodsFragment, View itemView) {
        super(itemView);
        this.fragment = placeGoodsFragment;
        lineView = itemView.findViewById(R.id.line);
        LinearLayout bcView = itemView.findViewById(R.id.ll_bc);
        LinearLayout zpView = itemView.findViewById(R.id.ll_zp);
        LinearLayout zcView = itemView.findViewById(R.id.ll_zc);
        TextView priceYjView = itemView.findViewById(R.id.tv_price_yj);
        TextView priceZhjView = itemView.findViewById(R.id.tv_price_zhj);
        TextView priceSfxjView = itemView.findViewById(R.id.tv_price_sfxj);
        TextView priceXdView = itemView.findViewById(R.id.tv_price_xds);
        TextView priceFhsView = itemView.findViewById(R.id.tv_price_fhs);
        goodsItemView = itemView.findViewById(R.id.view_goods_item);
        // The show mode is fixed once per holder, so it stays the same when the holder is reused
        // for other rows.
        goodsItemView.setShowMode(3);
        goodsItemView.setOnViewChangeListener(new GoodsItemChangeListener(this));
    }


}
