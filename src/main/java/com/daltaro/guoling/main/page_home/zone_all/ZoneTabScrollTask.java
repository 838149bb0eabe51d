package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.s1_2;

import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.google.android.material.datepicker.g0_2;

public final class ZoneTabScrollTask implements Runnable {
    public final int kind;
    public final RequestBack callback;

    /**
     * kind 0 expects a ZoneAllActivity$4 callback and any other value expects a ZoneAllFragment$4;
     * a mismatch throws ClassCastException.
     */
    public ZoneTabScrollTask(RequestBack requestBack, int i) {
        this.kind = i;
        this.callback = requestBack;
    }

    // Selects the tab whose id matches the requested title, falling back to the first tab.
    @Override
    public final void run() {
        int i;
        // found stays 0 when no title matches, so a missing id selects the first tab.
        int found = 0;
        switch (this.kind) {
            case 0:
                ZoneAllActivity$4 zoneAllActivity$4 = (ZoneAllActivity$4) this.callback;
                // An id of 0 means no requested tab, so the search is skipped and the first tab is
                // used.
                if (zoneAllActivity$4.this$0.titleBean.id != 0) {
                    for (i = 0; i < zoneAllActivity$4.this$0.titles.size(); i++) {
                        // Tabs are matched by id, not by position, and the first match wins.
                        if (((ZoneTitleBean) zoneAllActivity$4.this$0.titles.get(i)).id == zoneAllActivity$4.this$0.titleBean.id) {
                            found = i;
                            break;
                        }
                    }
                    int activityPosition = found;
                    ZoneAllActivity.selectTab(zoneAllActivity$4.this$0, activityPosition);
                    // Passing false jumps the pager with no animation, so the start position is
                    // set at once.
                    zoneAllActivity$4.this$0.pager.setCurrentItem(activityPosition, false);
                    e1_2 activityLayoutManager = zoneAllActivity$4.this$0.layoutManager;
                    View activityRecycler = zoneAllActivity$4.this$0.zoneRecycler;
                    // The tab strip still scrolls smoothly so the selected tab is brought into
                    // view.
                    s1_2 activityScroller = new g0_2(activityRecycler.getContext(), 1);
                    activityScroller.setTargetPosition(activityPosition);
                    activityLayoutManager.startSmoothScroll(activityScroller);
                    return;
                }
                // This path is reached only when titleBean.id is 0.
                i = 0;
                int activityPosition = i;
                ZoneAllActivity.selectTab(zoneAllActivity$4.this$0, activityPosition);
                zoneAllActivity$4.this$0.pager.setCurrentItem(activityPosition, false);
                e1_2 activityLayoutManager = zoneAllActivity$4.this$0.layoutManager;
                View activityRecycler = zoneAllActivity$4.this$0.zoneRecycler;
                s1_2 activityScroller = new g0_2(activityRecycler.getContext(), 1);
                activityScroller.setTargetPosition(activityPosition);
                activityLayoutManager.startSmoothScroll(activityScroller);
                return;
            default:
                ZoneAllFragment$4 zoneAllFragment$4 = (ZoneAllFragment$4) this.callback;
                // The fragment branch repeats the activity logic against viewPager and
                // recyclerView.
                if (zoneAllFragment$4.this$0.titleBean.id != 0) {
                    for (i = 0; i < zoneAllFragment$4.this$0.titles.size(); i++) {
                        if (((ZoneTitleBean) zoneAllFragment$4.this$0.titles.get(i)).id == zoneAllFragment$4.this$0.titleBean.id) {
                            found = i;
                            break;
                        }
                    }
                    int fragmentPosition = found;
                    ZoneAllFragment.selectTitle(zoneAllFragment$4.this$0, fragmentPosition);
                    zoneAllFragment$4.this$0.viewPager.setCurrentItem(fragmentPosition, false);
                    e1_2 fragmentLayoutManager = zoneAllFragment$4.this$0.layoutManager;
                    View fragmentRecycler = zoneAllFragment$4.this$0.recyclerView;
                    s1_2 fragmentScroller = new g0_2(fragmentRecycler.getContext(), 1);
                    fragmentScroller.setTargetPosition(fragmentPosition);
                    fragmentLayoutManager.startSmoothScroll(fragmentScroller);
                    return;
                }
                // This is the fallback to the first tab when titleBean.id is 0.
                i = 0;
                int fragmentPosition = i;
                ZoneAllFragment.selectTitle(zoneAllFragment$4.this$0, fragmentPosition);
                zoneAllFragment$4.this$0.viewPager.setCurrentItem(fragmentPosition, false);
                e1_2 fragmentLayoutManager = zoneAllFragment$4.this$0.layoutManager;
                View fragmentRecycler = zoneAllFragment$4.this$0.recyclerView;
                s1_2 fragmentScroller = new g0_2(fragmentRecycler.getContext(), 1);
                fragmentScroller.setTargetPosition(fragmentPosition);
                fragmentLayoutManager.startSmoothScroll(fragmentScroller);
                return;
        }
    }
}
