/*
 * Product row with goods ids, actual and virtual people counts, quantity limits as doubles, prices
 * as strings and boolean flags for membership, joining and price display.
 */
package com.daltaro.guoling.bean.home_bean.zone;

public class ZPtListBean  {
    public String article_number;
    public int buy_number_actual;
    public String expiration_date;
    /**
     * 商品id
     */
    public int goods_id;
    public int group_purchase_goods_id;
    public boolean isVip;

    public boolean is_join;
    public int is_doubling;
    public String manufacturer_name;
    /**
     * maximum, minimum, num and quantity are doubles, so they can hold fractional amounts, unlike
     * the int people counts.
     */
    public double maximum;
    public double minimum;
    public String name;
    public double num;
    public int people_number;
    public int people_number_actual;
    public int people_number_virtual;
    public String picture;
    public String price;

    /**
     * Unset booleans are false in Java, so price display is off unless this field is filled in.
     */
    public boolean priceEnable;
    public double quantity;
    public int quantity_virtual;
    public String selling_price;
    public String specification;
    public String start_time;
    public String unit;
}
