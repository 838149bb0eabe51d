/*
 * Passes a tap on an item in the order menu list to the owning view's listener. It sends code 100,
 * the tapped MenuItem and its position.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.MenuItem;

public final class MinyOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinyOrderView view;

    public MinyOrderItemClickListener(MinyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter menuAdapter, final View child, final int menuPosition) {

        // The position indexes the view's items list directly, so that list must match what the
        // adapter shows.
        MenuItem menuItem = (MenuItem) view.items.get(menuPosition);

        view.getListener().onCallback(100, menuItem, menuPosition);
    }


}
