/*
 * Summary figures for orders, customers, goods and users, each held as a string rather than a
 * number.
 */
package com.daltaro.guoling.bean.ywy;

public class GaikuangBean {

    public String order_number;
    public String order_amount;
    public String order_customer_count;
    public String goods_number;
    public String customer_unit_price;
    public String first_order_num;
    public String order_count;
    public String user_number;
}
