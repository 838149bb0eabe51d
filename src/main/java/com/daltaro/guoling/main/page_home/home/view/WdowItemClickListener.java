/*
 * Opens the HomeBanner behind a tapped grid row of a HomeWdowView through AppUtils.openBanner.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import app.util2.AppUtils;

public final class WdowItemClickListener implements BaseQuickAdapter.OnItemClickListener
{
    public final HomeWdowView wdowView;

    public WdowItemClickListener(HomeWdowView wView)
    {
        wdowView = wView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View itemView, int position)
    {
        // The adapter's position indexes wdowView.items, which setData keeps as the list shown in
        // the grid.
        HomeBanner h = (HomeBanner) wdowView.items.get(position);
        AppUtils.openBanner(wdowView.getContext(), h);
    }
}
