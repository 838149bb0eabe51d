/*
 * Holds a list of CouponList entries plus two reminder strings.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.util.List;

public class CouponDelList {

    public List<CouponList> coupon;
    public String reminder1;
    public String reminder2;
}
