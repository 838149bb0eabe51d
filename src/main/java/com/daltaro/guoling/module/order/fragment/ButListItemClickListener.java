/*
 * Handles a tap on a ButListPop row: records the tapped string as selected, redraws so the
 * highlight moves, sends code 12122 with the item and its position to the listener, then hides the
 * popup.
 */
package com.daltaro.guoling.module.order.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ButListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ButListPop pop;

    public ButListItemClickListener(ButListPop popInstance) {
        this.pop = popInstance;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The cast holds because ButListPop builds its adapter with viewType 0.
        pop.adapter.selected = (String) pop.items.get(i);
        pop.adapter.notifyDataSetChanged();
        pop.getListener().onCallback(12122, pop.items.get(i), i);
        pop.hide();
    }
}
