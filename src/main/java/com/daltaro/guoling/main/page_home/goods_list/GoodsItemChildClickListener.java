/*
 * Sends a child click in a goods row to GoodsItemActions.
 */
package com.daltaro.guoling.main.page_home.goods_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class GoodsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final GoodsListActivity activity;

    public GoodsItemChildClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored; the activity's list adapter is passed instead, together
        // with the clicked view and position.
        GoodsItemActions.onItemChildClick(activity, activity.listView.getAdapter(), view, position);
    }
}
