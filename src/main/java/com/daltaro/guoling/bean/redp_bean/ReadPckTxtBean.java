package com.daltaro.guoling.bean.redp_bean;

/**
 * Pairs a rule entry's id with its text value.
 */
public class ReadPckTxtBean {
    public int id;
    public String value;
}
