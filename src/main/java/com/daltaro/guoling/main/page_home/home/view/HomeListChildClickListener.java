/*
 * Forwards child-view taps in the list to the shared GoodsItemActions handler. It passes the
 * host's context together with the adapter, the clicked view and the position, unchanged.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

final public class HomeListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeListView listView;

    public HomeListChildClickListener(HomeListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        GoodsItemActions.onItemChildClick(this.listView.getContext(), baseQuickAdapter, v, pos);
    }
}
