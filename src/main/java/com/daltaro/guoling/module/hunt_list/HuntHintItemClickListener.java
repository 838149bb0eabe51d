/*
 * Handles taps in the suggestion list. Group title rows do nothing. A content row hides the list,
 * is saved to search history, refreshes the history view and is passed to the activity's
 * onHintSelected.
 */
package com.daltaro.guoling.module.hunt_list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;
import com.daltaro.guoling.module.hunt_list.view.HuntFlexboxView;

public final class HuntHintItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HuntHintFragment fragment;

    public HuntHintItemClickListener(HuntHintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
        HuntHintData item = (HuntHintData) fragment.adapter.getData().get(pos);
        if (item.getItemType() == HuntHintFragment.SEARCH_CONTENT) {
            fragment.getRootView().setVisibility(View.GONE);
            FragmentActivity activity = fragment.getActivity();
            // If the host is not a HuntNewActivity, or getActivity returns null, the list is
            // hidden and nothing else happens.
            if (activity instanceof HuntNewActivity) {
                HuntNewActivity a = (HuntNewActivity) activity;
                HuntFlexboxView.saveHuntKey(item);
                a.flexboxView.refresh();
                a.onHintSelected(item);
            }
        }
    }
}
