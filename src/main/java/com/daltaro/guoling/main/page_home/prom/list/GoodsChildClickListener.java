/*
 * Forwards clicks on child views inside a goods row to GoodsItemActions. It passes the fragment's
 * context and the goods list view's own adapter rather than the adapter argument.
 */
package com.daltaro.guoling.main.page_home.prom.list;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class GoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final PromListFragment fragment;

    public GoodsChildClickListener(PromListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Read at click time; Fragment.getContext returns null once the fragment is detached.
        Context context = fragment.getContext();
        GoodsItemActions.onItemChildClick(context, fragment.goodsListView.getAdapter(), view, position);
    }
}
