/*
 * Forwards child clicks in the presale list items to GoodsItemActions, together with the activity
 * and its presale list's adapter.
 */
package com.daltaro.guoling.main.page_home.presale_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class PresaleChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the activity's presaleListView adapter rather than the adapter argument, so
        // initView has to have set presaleListView before a click arrives.
        GoodsItemActions.onItemChildClick(activity,
                activity.presaleListView.getAdapter(),
                view,
                position
        );
    }

    public final PresaleListActivity activity;

    public PresaleChildClickListener(PresaleListActivity activity) {
        this.activity = activity;
    }
}
