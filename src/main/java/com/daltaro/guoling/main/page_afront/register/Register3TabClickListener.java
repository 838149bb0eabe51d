/*
 * Reacts to a tap on a qualification tab. It marks only that tab checked, shows the fragment at
 * the same index, refreshes the tab list and scrolls the tapped tab into view. Taps do nothing
 * until the fragments exist.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class Register3TabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Register3Activity activity;

    public Register3TabClickListener(Register3Activity passActivity) {
        activity = passActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The fragments arrive with the HTTP reply. Tab index i is used directly as the fragment
        // index, so tabs and fragments must line up one to one.
        if (activity.qualList.size() > 0) {
            for (int s = 0; s < activity.tabs.size(); s++) {
                ((XXTabBean) activity.tabs.get(s)).isCheck = false;
            }
            ((XXTabBean) activity.tabs.get(i)).isCheck = true;
            activity.showFragment((Fragment) activity.qualList.get(i), i + "");
            activity.tabAdapter.notifyDataSetChanged();
            // Scrolls the title list toward the tapped tab, using a centering scroller aimed at
            // position i and run by the activity's layout manager.
            CenteringSmoothScroller linearSmoothScroller = new CenteringSmoothScroller(activity.titleList.getContext(), 1);
            linearSmoothScroller.setTargetPosition(i);
            activity.layoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }
}
