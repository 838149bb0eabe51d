/*
 * Redraws one adapter row when a view reports a change, whatever code or arguments it sends.
 */
package com.daltaro.guoling.main_ywy.page_shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.OnAppListener;

public final class ItemChangedListener implements OnAppListener.OnViewChangeListener {

    public final BaseQuickAdapter adapter;

    public final int position;

    public ItemChangedListener(BaseQuickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCallback(int viewCode, Object... object) {
        // The position is shifted past any headers, so row 3 under one header is adapter item 4;
        // the non-null payload asks for a partial rebind.
        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, Boolean.FALSE);
    }
}
