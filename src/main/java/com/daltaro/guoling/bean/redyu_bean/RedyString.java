package com.daltaro.guoling.bean.redyu_bean;

/**
 * One rule line of text.
 */
public class RedyString {

    public String text;
}
