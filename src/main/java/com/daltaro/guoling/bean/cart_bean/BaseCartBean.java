/*
 * Cart list row for a multi-type adapter. getItemType returns the type set at construction, which
 * picks the row's view type, and the row carries an optional payload and its cart items.
 */
package com.daltaro.guoling.bean.cart_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaseCartBean implements MultiItemEntity {
    public int itemType;
    public BaseBean baseBean;
    public List<CartItem> cartList;
    public boolean isClick;

    public BaseCartBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
