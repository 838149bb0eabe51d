/*
 * Row for a multi-type list whose layout is chosen by itemType, TUPIAN (1) or SHANGPIN (2). It
 * holds one Goods and a HomeBanner list.
 */
package com.daltaro.guoling.bean.home_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltaro.guoling.bean.goods.Goods;

import java.util.List;

public class HomeButListBase implements MultiItemEntity {

    public static final int TUPIAN = 1;
    public static final int SHANGPIN = 2;
    public int itemType;
    public Goods goodsList;
    public List<HomeBanner> recommendPic;

    public HomeButListBase(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0, which matches neither constant, until it is set.
     */
    public HomeButListBase() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
