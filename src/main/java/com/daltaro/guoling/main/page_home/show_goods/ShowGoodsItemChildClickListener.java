/*
 * Routes child-view clicks in the cross-border goods list to the shared goods action handler.
 */
package com.daltaro.guoling.main.page_home.show_goods;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

/**
 * Forwards child clicks in the cross-border list to GoodsItemActions, with the list view's adapter.
 */
public final class ShowGoodsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ShowGoodsActivity activity;

    public ShowGoodsItemChildClickListener(ShowGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored, and the handler gets the adapter on activity.listView,
        // so the position is resolved against that list's data.
        GoodsItemActions.onItemChildClick(activity, activity.listView.getAdapter(), view, position);
    }
}
