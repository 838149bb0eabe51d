/*
 * Keeps the title row in step with swiping. When a page is selected, the matching title becomes
 * the only checked one and the row smooth-scrolls to that position through the activity's layout
 * manager.
 */
package com.daltaro.guoling.main.page_home.prom;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class PromPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final NewPromActivity activity;

    public PromPageChangeListener(NewPromActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        NewPromActivity.selectTitle(activity, position);
        RecyclerView.SmoothScroller scroller = new CenteringSmoothScroller(activity.titleRecycler.getContext(), 1);
        // The page index is used directly as the title index because titles and fragments are
        // built one-to-one in the same order.
        scroller.setTargetPosition(position);
        activity.titleLayoutManager.startSmoothScroll(scroller);
    }
}
