/*
 * Switches the recommendation title. Only the clicked title stays checked and its type becomes the
 * fragment's type. The loading view replaces the empty view, and the page counter is reset so
 * loadRecommend fetches page 1, which then replaces the grid.
 */
package com.daltaro.guoling.main.page_cart.cart_emp;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.CartButTitleInfo;

public final class CartTitleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CartBottomFragment fragment;

    public CartTitleItemClickListener(CartBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for(int i = 0; i < this.fragment.titles.size(); ++i) {
            ((CartButTitleInfo)this.fragment.titles.get(i)).isChack = false;
        }

        CartButTitleInfo info = (CartButTitleInfo)this.fragment.titles.get(position);
        info.isChack = true;
        this.fragment.type = info.type;
        this.fragment.titleAdapter.notifyDataSetChanged();
        this.fragment.findViewById(R.id.but_loading).setVisibility(View.VISIBLE);
        this.fragment.findViewById(R.id.but_empty).setVisibility(View.GONE);
        // The reset must come before the load because the request asks for pageNumber + 1.
        this.fragment.pageNumber = 0;
        this.fragment.loadRecommend();
    }
}
