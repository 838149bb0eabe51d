/*
 * Selects a title tab in the week section and shows that tab's goods.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.SelectionItem;

final public class HomeWeekTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeWeekView weekView;

    public HomeWeekTabClickListener(HomeWeekView weekView) {
        this.weekView = weekView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        int i = 0;

        // The loop clears isClick on every title, and once i reaches the size the tapped title is
        // set, so exactly one title is marked. Unlike the commodity tabs, tapping the selected tab
        // again still reloads its list.
        while(true) {
            HomeWeekView weekView = this.weekView;
            if (i >= weekView.titles.size()) {
                ((SelectionItem) weekView.titles.get(pos)).isClick = true;
                weekView.titleAdapter.notifyDataSetChanged();
                // The goods field is replaced along with the adapter data, so the item listener
                // opens products from the new tab.
                weekView.goods = ((SelectionItem) weekView.titles.get(pos)).list;
                weekView.goodsAdapter.setNewData(weekView.goods);
                return;
            }

            ((SelectionItem) weekView.titles.get(i)).isClick = false;
            ++i;
        }
    }
}
