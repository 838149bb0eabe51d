/*
 * Forwards child-view clicks in the recommendation grid to GoodsItemActions.onItemChildClick,
 * passing the fragment's context with the adapter, view and position. Nothing else happens here.
 */
package com.daltaro.guoling.main.page_cart.cart_emp;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class RecommendGoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CartBottomFragment fragment;

    public RecommendGoodsChildClickListener(CartBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(this.fragment.getContext(), adapter, view, position);
    }
}
