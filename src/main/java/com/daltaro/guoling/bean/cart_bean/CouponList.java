/*
 * Public-field record of one coupon. denomination and the use dates are kept as unparsed strings,
 * and is_use is a plain boolean.
 */
package com.daltaro.guoling.bean.cart_bean;

public class CouponList {
    public String name;
    public String title;
    public int user_coupon_id;
    public String denomination;
    public String description;
    public int category;
    public String category_string;
    public String use_start_date;
    public String use_end_date;
    public boolean is_use;
    public String use_condition;
}
