package com.daltaro.guoling.bean.rec_bean;

/**
 * Carries one prize item's id, display name and a num value held as a string.
 */
public class RecItemBean {
    public int id;
    public String name;
    public String num;
}
