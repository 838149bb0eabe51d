/*
 * Forwards a GoodsItemView event to the owning PlaceGoodsFragment. Only code 101 is handled,
 * passing the holder's currently bound data to onItemSelected; other codes and any extra arguments
 * are ignored.
 */
package com.daltaro.guoling.ui.fragments;

import com.daltaro.guoling.base.OnAppListener;

public final class GoodsItemChangeListener implements OnAppListener.OnViewChangeListener {
    public final PlaceGoodsViewHolder viewHolder;


    public GoodsItemChangeListener(PlaceGoodsViewHolder placeGoodViewHolder) {
        this.viewHolder = placeGoodViewHolder;
    }


    @Override
    public final void onCallback(int i, Object... objArr) {
        if (i == 101) {
            PlaceGoodsViewHolder viewHolder = this.viewHolder;
            viewHolder.fragment.onItemSelected(viewHolder.data);
        }
    }
}
