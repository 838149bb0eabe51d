/*
 * Serializable record of one group-purchase listing held in public fields with no methods, so
 * values are read and written directly. Prices and dates are kept as strings, while counts and
 * limits such as people_number, minimum, maximum and quantity are ints that default to 0 when
 * never set. No code here relates the *_virtual and *_actual counters to each other.
 */
package com.daltaro.guoling.bean.goods;

import java.io.Serializable;

public class GoodsGroup implements Serializable {

    public int id;
    public int group_purchase_sale_id;
    public int goods_id;
    public String start_time;
    public String end_time;
    public int people_number;
    public int minimum;
    public int maximum;
    public String title;
    public String name;
    public String picture;
    public String article_number;
    public String specification;
    public String remarks;
    public String selling_price;
    public String expiration_date;
    public String manufacturer_name;
    public boolean is_join;
    public int quantity_virtual;
    public int buy_number_actual;
    public int people_number_virtual;
    public int people_number_actual;
    public int group_purchase_goods_id;
    public int is_enabled;
    public String price;
    public String unit;
    public int quantity;
}
