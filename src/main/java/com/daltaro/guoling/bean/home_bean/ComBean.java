/*
 * Serializable record holding double quantity bounds, price and time values kept as strings rather
 * than parsed numbers, and a list of Goods items.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

public class ComBean implements Serializable {

    public double maximum;
    public String price;
    public double minimum;
    public String mark;
    public int id;
    public String name;
    public double num;
    public String now_time;
    public String diff_price;
    public String origin_price;

    public String start_time;
    public String end_time;

    public String time;
    public List<Goods> items;
}
