/*
 * Public-field product row: goods id, id, manufacturer, name, picture, specification and unit,
 * with the price kept as a string.
 */
package com.daltaro.guoling.bean.home_bean;

public class PtBean {
    public int goods_id;
    public int id;
    public String manufacturer_name;
    public String name;
    public String picture;
    public String price;
    public String specification;
    public String unit;

    public  int group_purchase_sale_id ;
}
