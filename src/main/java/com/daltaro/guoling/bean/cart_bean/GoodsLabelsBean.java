/*
 * Serializable label with public type and name fields. Only type has a getter, so name is read
 * directly.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;

/**
 * A goods label (tab) of the cart.
 */
public class GoodsLabelsBean implements Serializable {
    public int type;
    public String name;

    public int getType() {
        return type;
    }
}
