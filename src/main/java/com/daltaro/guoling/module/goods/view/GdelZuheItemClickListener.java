/*
 * Opens the goods detail screen for the tapped row, taking the goods at that position in the
 * combination view's items list and passing its id.
 */
package com.daltaro.guoling.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

public final class GdelZuheItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GDelZuheView view;

    public GdelZuheItemClickListener(GDelZuheView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
        GoodsDetailActivity.start(view.getContext(), ((Goods) view.items.get(pos)).getId());
    }
}
