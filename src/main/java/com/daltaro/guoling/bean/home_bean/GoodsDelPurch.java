/*
 * Holds group values. Prices and people number are strings; seconds, the quantity bounds, num and
 * is_doubling are ints.
 */
package com.daltaro.guoling.bean.home_bean;

/**
 * 拼团
 */

public class GoodsDelPurch {

    public String price;
    public String peopleNumber;
    public int seconds;
    public int is_doubling;
    public int maximum;
    public String original_price;
    public int minimum;
    public String text;
    public int group_purchase_goods_id;
    public int num;
}
