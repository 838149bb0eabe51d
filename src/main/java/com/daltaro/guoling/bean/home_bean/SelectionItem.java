/*
 * Named group of HomeItem entries with an isClick flag that stays false until set.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.common.HomeItem;

import java.util.List;

public class SelectionItem {
    public List<HomeItem> list  ;
    public String name  ;
    public boolean isClick  ;
}
