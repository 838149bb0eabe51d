/*
 * Holds a goods id, a type code and a number, all three required by its only constructor.
 */
package com.daltaro.guoling.bean.mod_bean;

public class CollectBean {

    public int goodsId;
    public int type;
    public int number;

    public CollectBean(int goodsId, int type, int number) {
        this.goodsId = goodsId;
        this.type = type;
        this.number = number;
    }
}
