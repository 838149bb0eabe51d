/*
 * Keeps single selection in the customer list by clearing every item's flag, checking the tapped
 * one and storing it in the activity.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.ywy.DakaUserBean;

import java.util.List;

public final class DakaUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DakaUserActivity activity;

    public DakaUserItemClickListener(DakaUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DakaUserBean> data = activity.listView.getAdapter().getData();
        // Clearing every flag first means at most one item stays checked; tapping item 3 after
        // item 1 unchecks item 1.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isCheck = false;
        }
        data.get(position).isCheck = true;
        activity.listView.getAdapter().notifyDataSetChanged();
        // The stored bean is the same object just flagged, so its isCheck is true.
        activity.selectedUser = data.get(position);
    }
}
