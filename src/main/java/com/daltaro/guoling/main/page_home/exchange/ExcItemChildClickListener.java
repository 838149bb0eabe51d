/*
 * Routes child-view clicks on the exchange goods rows to the shared goods action handler.
 */
package com.daltaro.guoling.main.page_home.exchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

/**
 * Forwards child clicks on an exchange goods row (add to cart, open the goods) to
 * GoodsItemActions, with the list view's adapter.
 */
public final class ExcItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ExcListActivity activity;

    public ExcItemChildClickListener(ExcListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored, and the handler gets the adapter now attached to
        // activity.goodsListView, so the position is resolved against that list's data.
        GoodsItemActions.onItemChildClick(activity, activity.goodsListView.getAdapter(), view, position);
    }
}
