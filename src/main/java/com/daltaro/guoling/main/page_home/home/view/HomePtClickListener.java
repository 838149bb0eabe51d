/*
 * Every tap in this list opens the same web path "/grouping", whatever the position; the adapter
 * and position are not used.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.web.CommonWebActivity;

final public class HomePtClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomePtView ptView;

    public HomePtClickListener(HomePtView ptView) {
        this.ptView = ptView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int i) {
        CommonWebActivity.openUrl(this.ptView.getContext(), "/grouping");
    }
}
