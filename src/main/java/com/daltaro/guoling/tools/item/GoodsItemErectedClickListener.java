/*
 * Debounced click handler that reports each accepted click on an erected goods item view to that
 * view's listener.
 */
package com.daltaro.guoling.tools.item;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GoodsItemErectedClickListener extends DebouncedClickListener {

    public final GoodsItemErectedView view;

    public GoodsItemErectedClickListener(GoodsItemErectedView view) {
        super();
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Sends code 101 with the view's current goods, so getListener() must return non-null by
        // the time of the click.
        view.getListener().onCallback(101, view.goods);
    }
}
