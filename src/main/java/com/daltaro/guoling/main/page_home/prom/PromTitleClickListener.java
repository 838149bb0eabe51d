/*
 * Handles a tap on a promotion title: it marks that title checked, switches the pager to the same
 * index and scrolls the title row to it.
 */
package com.daltaro.guoling.main.page_home.prom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class PromTitleClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final NewPromActivity activity;

    public PromTitleClickListener(NewPromActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewPromActivity.selectTitle(activity, position);
        // When this changes the page, ViewPager2 also calls onPageSelected in
        // PromPageChangeListener, which repeats the selection and scroll for the same position.
        activity.viewPager.setCurrentItem(position);
        RecyclerView.SmoothScroller scroller = new CenteringSmoothScroller(activity.titleRecycler.getContext(), 1);
        scroller.setTargetPosition(position);
        activity.titleLayoutManager.startSmoothScroll(scroller);
    }
}
