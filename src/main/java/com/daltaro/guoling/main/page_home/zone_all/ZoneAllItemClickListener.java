/*
 * Tab click handler for ZoneAllActivity: it marks the clicked tab through selectTab, moves the
 * pager to the same index, then smooth-scrolls the tab list to that position with a
 * CenteringSmoothScroller.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class ZoneAllItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ZoneAllActivity activity;

    public ZoneAllItemClickListener(ZoneAllActivity zoneAllActivity) {
        this.activity = zoneAllActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ZoneAllActivity zoneAllActivity = this.activity;
        ZoneAllActivity.selectTab(zoneAllActivity, i);
        // The adapter position is used as the page index, so the tab order and the page order must
        // stay the same.
        zoneAllActivity.pager.setCurrentItem(i);
        RecyclerView.LayoutManager layoutManager = zoneAllActivity.layoutManager;
        View recyclerView = zoneAllActivity.zoneRecycler;
        // A new scroller is built for each click because a SmoothScroller is set up for a single
        // target position.
        RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(recyclerView.getContext(), 1);
        smoothScroller.setTargetPosition(i);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
