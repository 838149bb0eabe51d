/*
 * Debounced click handler for a goods button that holds the button view, its goods message and an
 * index, and opens the detail for that view and message on each accepted click.
 */
package com.daltaro.guoling.tools.item;

import android.view.View;

import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GoodsButClickListener extends DebouncedClickListener {

    public final int index;

    public final GoodsButView view;
    public final GoodsInfoMsg msg;

    public GoodsButClickListener(GoodsButView view, GoodsInfoMsg msg, int index) {
        super();
        this.index = index;
        this.view = view;
        this.msg = msg;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every index value, whether 1, 0, 2, 3 or any other, ends in the same
        // GoodsButView.showDetail call.
        switch (this.index) {
            case 1:
                GoodsButView.showDetail(view, msg);
                break;
            case 0:
            case 2:
            case 3:
            default:
                GoodsButView.showDetail(view, msg);
                break;
        }
    }
}
