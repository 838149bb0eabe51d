/*
 * Forwards child clicks in the list items to GoodsItemActions, together with the activity and its
 * list's adapter.
 */
package com.daltaro.guoling.main.page_home.new_person;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class NewPersChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final NewPersActivity activity;

    public NewPersChildClickListener(NewPersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the activity's list adapter, not the adapter argument, so the list view has to be
        // set up before any click arrives.
        GoodsItemActions.onItemChildClick(activity,
                activity.persListView.getAdapter(),
                view,
                position
        );
    }
}
