/*
 * Debounced click handler for one goods item view. Each accepted tap reports event type 101 with
 * the view's goods to the view's listener.
 */
package com.daltaro.guoling.tools.item;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * 商品 item 点击监听
 */
public final class GoodsItemClickListener extends DebouncedClickListener {
    public final GoodsItemView itemView;

    public GoodsItemClickListener(GoodsItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        itemView.getListener().onCallback(101, itemView.goods);
    }
}
