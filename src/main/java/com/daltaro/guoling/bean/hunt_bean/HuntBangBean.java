/*
 * Holds a Goods list that starts empty, with itemType starting at -1 and isWitch starting false.
 */
package com.daltaro.guoling.bean.hunt_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

public class HuntBangBean {
     public boolean isWitch = false  ;
     public int itemType = -1  ;
     public List<Goods> goods = new ArrayList<>();
}
