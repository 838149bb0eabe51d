/*
 * Forwards child clicks in a GoodsTuijView list to GoodsItemActions, using the view's own context
 * and adapter rather than the adapter passed to this callback.
 */
package com.daltaro.guoling.tools.item;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GoodsTuijItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsTuijView tuijView;

    public GoodsTuijItemChildClickListener(GoodsTuijView tuijView) {
        this.tuijView = tuijView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(tuijView.getContext(), tuijView.getAdapter(), view, position);
    }
}
