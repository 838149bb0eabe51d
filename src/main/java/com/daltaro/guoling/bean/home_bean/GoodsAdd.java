/*
 * Flat goods row. selling_price is a String while price is a double, and priceEnable defaults to
 * false.
 */
package com.daltaro.guoling.bean.home_bean;

public class GoodsAdd {
    public int goods_id;
    public String selling_price;
    public String specification;
    public String manufacturer_name;
    public String thumbnail;
    public String name;
    public int id;
    public double price;
    public boolean priceEnable;
}
