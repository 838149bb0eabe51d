/*
 * Receives the amount confirmed in the quantity input popup, writes it into the row's number view
 * and submits it to the cart. The stored adapter, position and goods go into a CartCountCallback
 * so that a successful add updates that row.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.goods.Goods;

/**
 * 手动输入数量 -> 加入购物车
 */
public final class NumInputCallback implements OnAppListener.OnViewChangeListener {
    public final GoodsNumInputView numInputView;
    public final Context context;
    public final BaseQuickAdapter adapter;
    public final int position;
    public final Goods goods;

    public NumInputCallback(GoodsNumInputView numInputView, Context context,
                     BaseQuickAdapter adapter, int position, Goods goods) {
        this.numInputView = numInputView;
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onCallback(int type, Object... data) {
        // data[0] must be a boxed Double. setEdtText has to run before addToCart, because
        // addToCart reads the amount from the view.
        double count = (Double) data[0];
        numInputView.setEdtText(count);
        GoodsItemActions.addToCart(context, numInputView,
                new CartCountCallback(adapter, position, goods));
    }
}
