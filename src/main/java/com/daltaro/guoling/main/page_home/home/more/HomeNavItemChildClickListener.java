/*
 * Passes child-view clicks in the more-list to the shared goods item actions. It ignores the
 * adapter argument and instead fetches the adapter from the fragment's list view at click time,
 * along with the fragment's context. The fragment must therefore still have its view and context
 * when a click arrives.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

/**
 * 适配器 item 子 点击事件
 */
public final class HomeNavItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MoreListFragment fragment;

    public HomeNavItemChildClickListener(MoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MoreListFragment current = fragment;
        final Context context = current.getContext();
        final BaseQuickAdapter listAdapter = current.listView.getAdapter();
        GoodsItemActions.onItemChildClick(context, listAdapter, view, position);
    }
}
