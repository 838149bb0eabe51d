/*
 * Makes a clicked title tab the only selected one in a HomeButGoodsListView. It clears isChack on
 * every title, sets it on the tapped position, and stores that title's type on the view. It then
 * reports the title through the view's listener with code 100 and refreshes the title adapter so
 * the highlight redraws.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.HomeButTitleInfo;

public final class HomeButItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeButGoodsListView listView;

    public HomeButItemClickListener(HomeButGoodsListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int index = 0;
        while (true) {
            HomeButGoodsListView listView = this.listView;
            if (index >= listView.titleList.size()) {
                break;
            }
            ((HomeButTitleInfo) listView.titleList.get(index)).isChack = false;
            index++;
        }
        HomeButTitleInfo model = (HomeButTitleInfo) listView.titleList.get(position);
        model.isChack = true;
        listView.type = model.type;
        listView.getListener().onCallback(100, model);
        listView.titleAdapter.notifyDataSetChanged();
    }
}
