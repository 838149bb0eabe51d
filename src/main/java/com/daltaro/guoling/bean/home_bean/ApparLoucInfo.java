/*
 * Pairs a title, a type and a label number with a list of Goods.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.util.List;

public class ApparLoucInfo {

    public int type;
    public int customizedLabel;
    public String title;
    public List<Goods> goodsList;

}
