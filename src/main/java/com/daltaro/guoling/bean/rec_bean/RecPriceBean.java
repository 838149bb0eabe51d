package com.daltaro.guoling.bean.rec_bean;

/**
 * Wraps a single price string, set by the constructor or left null by the no-arg one.
 */
public class RecPriceBean {
    public String price;

    public RecPriceBean(String price) {
        this.price = price;
    }

    public RecPriceBean() {

    }
}
