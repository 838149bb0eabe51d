/*
 * Click handler for StudyReTabsView tabs: it scrolls the tapped tab toward the center, then lets
 * selectTab update the checked state and notify the listener.
 */
package com.daltaro.guoling.main.page_home.study_pay.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class StudyReTabsItemClickListener implements BaseQuickAdapter.OnItemClickListener
{
    public final StudyReTabsView tabsView;

    public StudyReTabsItemClickListener(StudyReTabsView tabsView) {
         this.tabsView = tabsView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // scroll the tapped tab to the center
        tabsView.layoutManager.smoothScrollToPosition(tabsView.recyclerView,new RecyclerView.State(),position);
        // Selection runs after the scroll starts, and selectTab throws if position is outside
        // tabs.
        tabsView.selectTab(position);

    }


}
