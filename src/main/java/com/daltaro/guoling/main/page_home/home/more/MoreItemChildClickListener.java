/*
 * Forwards child-view clicks in the more list's adapter to GoodsItemActions, together with the
 * context of the MoreFragment it was built with.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class MoreItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MoreFragment fragment;

    public MoreItemChildClickListener(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The context is read at click time, so it is whatever the fragment returns at that
        // moment.
        GoodsItemActions.onItemChildClick(this.fragment.getContext(), baseQuickAdapter, view, i);
    }
}
