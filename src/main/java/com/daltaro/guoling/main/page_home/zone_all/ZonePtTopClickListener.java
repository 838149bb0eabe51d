/*
 * When a tab in GroupZoneFragment's top row is tapped, marks that tab as selected, moves the pager
 * to the same index and smoothly scrolls the tab row to it. Tab index and page index are used as
 * the same number.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class ZonePtTopClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GroupZoneFragment fragment;

    public ZonePtTopClickListener(GroupZoneFragment groupZoneFragment) {
        this.fragment = groupZoneFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupZoneFragment.selectTop(fragment, position);
        // The same position is used for the pager, so tab order must match page order.
        fragment.pager.setCurrentItem(position);

        RecyclerView.LayoutManager layoutManager = fragment.layoutManager;
        RecyclerView recyclerView = fragment.titleRecycler;

        RecyclerView.SmoothScroller smoothScroller = new CenteringSmoothScroller(recyclerView.getContext(), 1);
        // The target must be set before startSmoothScroll, which reads it when the scroll begins.
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
