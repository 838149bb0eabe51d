/*
 * Holds name, price, time and mark as strings, along with a list of Goods.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.util.List;

public class HomePackCom {

    public String name;
    public String price;
    public String time;
    public String mark;
    public List<Goods> items;
}
