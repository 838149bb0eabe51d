package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * The amount typed into the add-to-cart pop: number, minimum, basket kind.
 */
public class PostGoodsAddBean implements Serializable {
    public double num;
    public double mnum;
    public int cartBasketType;

    /**
     * The number without a needless ".0".
     */
    public String getStringNum() {
        if (num == (long) num) return String.valueOf((long) num);
        return String.valueOf(num);
    }
}
