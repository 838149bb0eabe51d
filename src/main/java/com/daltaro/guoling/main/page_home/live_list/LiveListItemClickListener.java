/*
 * Handles child-view clicks in the live list by reading the LiveListBean at the clicked position
 * from the fragment's list adapter.
 */
package com.daltaro.guoling.main.page_home.live_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.live_bean.LiveListBean;

public final class LiveListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LiveListFragment fragment;
    public LiveListItemClickListener(LiveListFragment liveListFragment) {
        fragment = liveListFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data directly, so it must fall within the current list.
        LiveListBean bean = (LiveListBean) fragment.listView.getAdapter().getData().get(position);
    }
}
