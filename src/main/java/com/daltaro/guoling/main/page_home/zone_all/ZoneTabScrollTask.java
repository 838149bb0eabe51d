/*
 * Runnable that selects the first tab once titles are loaded. It looks for the first title whose
 * id equals the requested id: apartBean's for the activity and titleBean's for the fragment. If
 * the requested id is 0 or nothing matches, it uses index 0. It then marks that tab, moves the
 * pager there without animation, and smooth-scrolls the tab list to it.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class ZoneTabScrollTask implements Runnable {
    public final int kind;
    public final Object callback;

    /**
     * kind 0 expects the ZoneAllActivity and any other value the ZoneAllFragment whose titles loaded;
     * a mismatch throws ClassCastException.
     */
    public ZoneTabScrollTask(Object requestBack, int i) {
        this.kind = i;
        this.callback = requestBack;
    }

    // Selects the tab whose id matches the requested title, falling back to the first tab.
    @Override
    public final void run() {
        int i;
        // Defaults to 0, so when no id matches, the first tab is chosen.
        int found = 0;
        switch (this.kind) {
            case 0:
                ZoneAllActivity zoneAllActivity = (ZoneAllActivity) this.callback;
                // An id of 0 means no specific title was requested, so the search is skipped.
                if (zoneAllActivity.apartBean.id != 0) {
                    for (i = 0; i < zoneAllActivity.titles.size(); i++) {
                        if (((ZoneTitleBean) zoneAllActivity.titles.get(i)).id == zoneAllActivity.apartBean.id) {
                            // Breaking at the first match means that with duplicate ids the
                            // earliest tab wins. With ids [5, 8, 9] and a requested id of 8, the
                            // position is 1; with 7 it is 0.
                            found = i;
                            break;
                        }
                    }
                    int activityPosition = found;
                    ZoneAllActivity.selectTab(zoneAllActivity, activityPosition);
                    // Passing false moves the pager without animation, so the page is right when
                    // first shown.
                    zoneAllActivity.pager.setCurrentItem(activityPosition, false);
                    RecyclerView.LayoutManager activityLayoutManager = zoneAllActivity.layoutManager;
                    View activityRecycler = zoneAllActivity.zoneRecycler;
                    RecyclerView.SmoothScroller activityScroller = new CenteringSmoothScroller(activityRecycler.getContext(), 1);
                    activityScroller.setTargetPosition(activityPosition);
                    activityLayoutManager.startSmoothScroll(activityScroller);
                    return;
                }
                // Same steps as the branch above, with the position fixed at 0.
                i = 0;
                int activityPosition = i;
                ZoneAllActivity.selectTab(zoneAllActivity, activityPosition);
                zoneAllActivity.pager.setCurrentItem(activityPosition, false);
                RecyclerView.LayoutManager activityLayoutManager = zoneAllActivity.layoutManager;
                View activityRecycler = zoneAllActivity.zoneRecycler;
                RecyclerView.SmoothScroller activityScroller = new CenteringSmoothScroller(activityRecycler.getContext(), 1);
                activityScroller.setTargetPosition(activityPosition);
                activityLayoutManager.startSmoothScroll(activityScroller);
                return;
            default:
                ZoneAllFragment zoneAllFragment = (ZoneAllFragment) this.callback;
                // titleBean is null when the fragment had no arguments, and this dereference then
                // throws NullPointerException.
                if (zoneAllFragment.titleBean.id != 0) {
                    for (i = 0; i < zoneAllFragment.titles.size(); i++) {
                        if (((ZoneTitleBean) zoneAllFragment.titles.get(i)).id == zoneAllFragment.titleBean.id) {
                            found = i;
                            break;
                        }
                    }
                    int fragmentPosition = found;
                    // titles must be non-empty here, because selectTitle reads the chosen index
                    // even when it is the fallback 0.
                    ZoneAllFragment.selectTitle(zoneAllFragment, fragmentPosition);
                    // If this changes the page, ViewPager calls onPageSelected on the
                    // ZoneTabPageListener (kind 1) registered in initListener, which repeats
                    // selectTitle for the same index.
                    zoneAllFragment.viewPager.setCurrentItem(fragmentPosition, false);
                    RecyclerView.LayoutManager fragmentLayoutManager = zoneAllFragment.layoutManager;
                    View fragmentRecycler = zoneAllFragment.recyclerView;
                    RecyclerView.SmoothScroller fragmentScroller = new CenteringSmoothScroller(fragmentRecycler.getContext(), 1);
                    fragmentScroller.setTargetPosition(fragmentPosition);
                    fragmentLayoutManager.startSmoothScroll(fragmentScroller);
                    return;
                }
                i = 0;
                int fragmentPosition = i;
                ZoneAllFragment.selectTitle(zoneAllFragment, fragmentPosition);
                zoneAllFragment.viewPager.setCurrentItem(fragmentPosition, false);
                RecyclerView.LayoutManager fragmentLayoutManager = zoneAllFragment.layoutManager;
                View fragmentRecycler = zoneAllFragment.recyclerView;
                RecyclerView.SmoothScroller fragmentScroller = new CenteringSmoothScroller(fragmentRecycler.getContext(), 1);
                fragmentScroller.setTargetPosition(fragmentPosition);
                fragmentLayoutManager.startSmoothScroll(fragmentScroller);
                return;
        }
    }
}
