/*
 * Routes child-view clicks in the instrument list to the shared goods action handler.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

/**
 * Forwards child clicks in the instrument list to GoodsItemActions, with the list view's adapter.
 */
public final class ApparItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ApparActivity activity;

    public ApparItemChildClickListener(ApparActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored, and the handler gets the adapter now on
        // activity.listView, so the position is resolved against that list's data.
        GoodsItemActions.onItemChildClick(activity, activity.listView.getAdapter(), view, position);
    }
}
