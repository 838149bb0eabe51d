/*
 * Both lists are created empty at construction, so readers can iterate them at once unless a later
 * assignment replaces one with null.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.CateBean;
import com.daltaro.guoling.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

public class MoreBean {
    public List<CateBean> category = new ArrayList<>();
    public List<Goods> list = new ArrayList<>();
}
