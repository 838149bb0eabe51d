/*
 * Pairs a code with its flash-sale Goods; the two-argument constructor stores both references as
 * given, and the empty one leaves both null.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A flash-sale goods waiting for its cart reply, found by its code.
 */
public class SeckillCode implements Serializable {
    public String code;
    public SeckillItem.Goods goods;

    public SeckillCode() {
    }

    public SeckillCode(String code, SeckillItem.Goods goods) {
        this.code = code;
        this.goods = goods;
    }
}
