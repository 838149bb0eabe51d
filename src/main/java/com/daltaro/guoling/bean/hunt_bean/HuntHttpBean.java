package com.daltaro.guoling.bean.hunt_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty, so they can be iterated without a null check.
 */
public class HuntHttpBean {
    public List<Goods> flash = new ArrayList<>();
    public List<Goods> group_purchase = new ArrayList<>();
}
