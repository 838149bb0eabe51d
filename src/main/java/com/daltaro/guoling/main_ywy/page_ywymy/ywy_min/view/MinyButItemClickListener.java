/*
 * Passes a tap on an item in the button menu list to the owning view's listener. It sends code
 * 100, the tapped MenuItem and its position.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.MenuItem;

public final class MinyButItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinyButView view;

    public MinyButItemClickListener(MinyButView view) {
        this.view = view;
    }


    @Override
    public final void onItemClick(final BaseQuickAdapter menuAdapter, final View child, final int menuPosition) {

        // The adapter position indexes the view's items list directly. That list must be the one
        // the adapter shows, or the lookup or the cast fails.
        MenuItem menuItem = (MenuItem) view.items.get(menuPosition);
        view.getListener().onCallback(100, menuItem, menuPosition);
    }


}
