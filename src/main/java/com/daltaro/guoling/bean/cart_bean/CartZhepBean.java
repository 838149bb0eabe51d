/*
 * Goods subclass adding two public double values, zpEdtNum and zpEdtPrice, and an isCheck boolean
 * that starts false.
 */
package com.daltaro.guoling.bean.cart_bean;

import com.daltaro.guoling.bean.goods.Goods;

public class CartZhepBean extends Goods {
    public double zpEdtNum;

    public double zpEdtPrice;

    public boolean isCheck;
}
