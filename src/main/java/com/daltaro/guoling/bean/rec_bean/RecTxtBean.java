package com.daltaro.guoling.bean.rec_bean;

/**
 * Wraps a single text line, set by the constructor or left null by the no-arg one.
 */
public class RecTxtBean {
    public String text;

    public RecTxtBean(String text) {
        this.text = text;
    }

    public RecTxtBean() {

    }
}
