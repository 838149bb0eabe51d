/*
 * On a tab tap, selects that tab, smoothly scrolls the tab strip toward it, and switches the pager
 * to the matching page.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class StudyTabClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final StudyTabsPagerView tabsView;

    public StudyTabClickListener(StudyTabsPagerView tabsView) {
        super();
        this.tabsView = tabsView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        // selectTab also sends the page item at this index to the view's listener.
        StudyTabsPagerView.selectTab(tabsView,index);

        //平滑滚动标签栏到指定位置
        CenteringSmoothScroller linearSmoothScroller = new CenteringSmoothScroller(tabsView.tabRecycler.getContext(),1);
        linearSmoothScroller.setTargetPosition(index);
        tabsView.layoutManager.startSmoothScroll(linearSmoothScroller);

        // If the page actually changes, ViewPager also calls onPageSelected on the mode-0
        // listener. That repeats the selection, the scroll and the listener callback.
        tabsView.viewPager.setCurrentItem(index);

    }
}
