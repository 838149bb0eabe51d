/*
 * Selectable title tab with a numeric type. isChack holds the selection and starts false.
 */
package com.daltaro.guoling.bean.cart_bean;

public class CartButTitleInfo {
    public String title;
    public boolean isChack;
    public int type;

    public CartButTitleInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public CartButTitleInfo() {
    }
}
