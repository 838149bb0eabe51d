/*
 * Immutable holder for a quantity edit, handed to NumInputPop as its cart target. It carries the
 * originating listener, the goods, an int stored as position, the starting quantity and a type
 * code. The shown caller fills position with the goods id and sets type to 0.
 */
package com.daltaro.guoling.main.page_cart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.cart_bean.CartGoods;

public final class CartNumChange {

    public final int type;

    public final BaseQuickAdapter.OnItemChildClickListener listener;
    public final CartGoods goods;

    public final int position;

    public final double number;

    public CartNumChange(BaseQuickAdapter.OnItemChildClickListener listener, CartGoods goods, int position, double number, int id) {
        type = id;
        this.listener = listener;
        this.goods = goods;
        this.position = position;
        this.number = number;
    }

}
