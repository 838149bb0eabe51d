/*
 * One listener class that can serve several lists, switched on kind; it receives the owning object
 * as target and the adapter to refresh. Only kind 5 is handled, and any other kind ignores clicks.
 */
package com.daltaro.guoling.base.load;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.ywy.ConStateBean;
import com.daltaro.guoling.tools.state_time.TimeStateView;

/**
 * Item clicks of a selectable label strip (kind 5: TimeStateView): the tapped label becomes the
 * only checked one and the strip's listener gets onCallback(100, position, text).
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Object target;
    public final int kind;
    public final BaseQuickAdapter adapter;

    public ItemClickListener(Object target, int kind, BaseQuickAdapter adapter) {
        this.target = target;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (kind == 5) {
            TimeStateView stateView = (TimeStateView) target;
            // Read before the loop so the callback gets the tapped item's text. Pairing kind 5
            // with a target that is not a TimeStateView throws ClassCastException here.
            ConStateBean picked = (ConStateBean) stateView.dataList.get(position);
            for (int i = 0; i < stateView.dataList.size(); i++) {
                ((ConStateBean) stateView.dataList.get(i)).isCheck = i == position;
            }
            // One full refresh redraws both the previously checked row and the new one.
            adapter.notifyDataSetChanged();
            stateView.getListener().onCallback(100, position, picked.txt);
        }
    }
}
