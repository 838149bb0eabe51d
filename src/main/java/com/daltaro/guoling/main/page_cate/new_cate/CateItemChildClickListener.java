/*
 * Forwards child-view clicks in the right-hand goods list to GoodsItemActions, passing the
 * fragment's context and the adapter taken from rightListView rather than the callback's adapter
 * argument.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class CateItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CateRightFragment fragment;

    public CateItemChildClickListener(CateRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(fragment.getContext(), fragment.rightListView.getAdapter(), view, position);
    }
}
