/*
 * Account summary of int order and coupon counts, with money and intel kept as strings.
 */
package com.daltaro.guoling.bean.min_bean;

public class MinAccountBean {
    public int all_order;
    public int coupon;
    public int dfk_order;
    public int dsh_order;
    public String intel;
    public String money;
    public int yqx_order;
}
