/*
 * Plain data for one selectable package: id, prices kept as strings, background colour and image,
 * quantity bounds, a selection flag and its list of Goods.
 */
package com.daltaro.guoling.bean.vip_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.util.List;

public class VipComBean {

    public int id;
    public String name;
    public String price;
    public String origin_price;
    public String backdrop_color;
    public String backdrop_image;
    public String mark;
    public int minimum;
    public int maximum;
    public String time;
    public boolean is_select;
    public List<Goods> items;
    public int num;


    public int astrict_number;
    public int goods_total_count;
    public String diff_price;
}
