/*
 * Plain holder of a double denomination and a reminder text.
 */
package com.daltaro.guoling.bean.cart_bean;

public class CouponBean {

    public double denomination;
    public String reminder;
}
