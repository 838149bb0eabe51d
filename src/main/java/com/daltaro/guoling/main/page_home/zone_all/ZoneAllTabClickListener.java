/*
 * Tab click handler for ZoneAllFragment. It marks the clicked title through selectTitle, moves
 * viewPager to the same index, and then smooth-scrolls the tab RecyclerView to that position with
 * a CenteringSmoothScroller.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class ZoneAllTabClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ZoneAllFragment fragment;

    public ZoneAllTabClickListener(ZoneAllFragment zoneAllFragment) {
        this.fragment = zoneAllFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ZoneAllFragment zoneAllFragment = this.fragment;
        ZoneAllFragment.selectTitle(zoneAllFragment, i);
        // When the page actually changes, ViewPager calls onPageSelected on the
        // ZoneTabPageListener (kind 1) that initListener registered, so selectTitle and the scroll
        // can run a second time for the same index.
        zoneAllFragment.viewPager.setCurrentItem(i);
        RecyclerView.LayoutManager layoutManager = zoneAllFragment.layoutManager;
        View recyclerView = zoneAllFragment.recyclerView;
        // Each click gets a fresh scroller aimed at position i, which is also the page index.
        RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(recyclerView.getContext(), 1);
        smoothScroller.setTargetPosition(i);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
