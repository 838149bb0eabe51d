/*
 * Routes child-view clicks in the goods list to the shared goods-item action handler. It passes
 * the fragment's context and the list view's own adapter instead of the adapter argument that the
 * callback receives.
 */
package com.daltaro.guoling.main.page_home.diy_room;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class DiyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DiyListFragment fragment;
    public DiyItemChildClickListener(DiyListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onItemChildClick(
            BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(fragment.getContext(),
                fragment.listView.getAdapter(), view, position);
    }
}
