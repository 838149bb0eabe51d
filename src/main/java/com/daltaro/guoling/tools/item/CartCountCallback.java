/*
 * Turns a callback's confirmed amount into a cart-count update for one adapter row, passing the
 * stored adapter, position and goods to updateCartCount.
 */
package com.daltaro.guoling.tools.item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.goods.Goods;

public final class CartCountCallback implements OnAppListener.OnViewChangeListener {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final Goods goods;

    public CartCountCallback(BaseQuickAdapter adapter, int position, Goods goods) {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onCallback(int type, Object... data) {
        // data[0] must be a boxed Double; another type or an empty array throws here, and nothing
        // in this method catches it.
        double count = (Double) data[0];
        GoodsItemActions.updateCartCount(adapter, position, goods, count);
    }
}
