/*
 * Page-change listener shared by three owners, chosen by kind: 0 for ZoneAllActivity, 1 for
 * ZoneAllFragment, and any other value for GroupZoneFragment. Only onPageSelected does anything:
 * it marks the owner's tab at the new index and smooth-scrolls that owner's tab list to it. target
 * must be of the type that kind names, or the first page selection throws ClassCastException.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.datepicker.CenteringSmoothScroller;

import androidx.viewpager.widget.ViewPager;

public final class ZoneTabPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Selects the owner branch in onPageSelected; ZoneAllFragment.initListener passes 1.
     */
    public final int kind;
    /**
     * Stored as Object and cast on each page selection, so a wrong type fails only at that point.
     */
    public final Object target;

    public ZoneTabPageListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Per-kind scroll callbacks; none of the kinds reacts to them.
    private final void activityScrollStateChanged(int state) {}

    private final void fragmentScrollStateChanged(int state) {}

    private final void groupScrollStateChanged(int state) {}

    private final void activityPageScrolled(float offset, int position, int offsetPixels) {}

    private final void fragmentPageScrolled(float offset, int position, int offsetPixels) {}

    private final void groupPageScrolled(float offset, int position, int offsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int i) {
        int kind = this.kind;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        int kind = this.kind;
    }

    @Override
    public final void onPageSelected(int i) {
        // Example: with kind 1, a swipe to page 2 calls selectTitle(fragment, 2) and aims the
        // scroller at position 2.
        switch (this.kind) {
            case 0:
                ZoneAllActivity zoneAllActivity = (ZoneAllActivity) this.target;
                ZoneAllActivity.selectTab(zoneAllActivity, i);
                RecyclerView.LayoutManager activityLayoutManager = zoneAllActivity.layoutManager;
                View activityRecycler = zoneAllActivity.zoneRecycler;
                // Unlike the click listeners, this does not call setCurrentItem, because the pager
                // is already on page i.
                RecyclerView.SmoothScroller activityScroller = new CenteringSmoothScroller(activityRecycler.getContext(), 1);
                activityScroller.setTargetPosition(i);
                activityLayoutManager.startSmoothScroll(activityScroller);
                return;
            case 1:
                ZoneAllFragment zoneAllFragment = (ZoneAllFragment) this.target;
                ZoneAllFragment.selectTitle(zoneAllFragment, i);
                RecyclerView.LayoutManager fragmentLayoutManager = zoneAllFragment.layoutManager;
                View fragmentRecycler = zoneAllFragment.recyclerView;
                RecyclerView.SmoothScroller fragmentScroller = new CenteringSmoothScroller(fragmentRecycler.getContext(), 1);
                fragmentScroller.setTargetPosition(i);
                fragmentLayoutManager.startSmoothScroll(fragmentScroller);
                return;
            // Covers every kind other than 0 and 1, so for example 2 and -1 both expect a
            // GroupZoneFragment.
            default:
                GroupZoneFragment groupZoneFragment = (GroupZoneFragment) this.target;
                GroupZoneFragment.selectTop(groupZoneFragment, i);
                RecyclerView.LayoutManager groupLayoutManager = groupZoneFragment.layoutManager;
                View groupRecycler = groupZoneFragment.titleRecycler;
                RecyclerView.SmoothScroller groupScroller = new CenteringSmoothScroller(groupRecycler.getContext(), 1);
                groupScroller.setTargetPosition(i);
                groupLayoutManager.startSmoothScroll(groupScroller);
                return;
        }
    }
}
