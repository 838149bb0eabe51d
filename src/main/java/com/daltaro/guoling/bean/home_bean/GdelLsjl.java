/*
 * Row for a multi-type list adapter: itemType selects the TITLE or ITEM layout, and getItemType
 * returns it unchanged.
 */
package com.daltaro.guoling.bean.home_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltaro.guoling.bean.goods.Goods;

import java.util.List;

public class GdelLsjl implements MultiItemEntity {
    public static final int TITLE = 1;
    public static final int ITEM = 2;
    /**
     * Left at 0 unless set, which matches neither TITLE nor ITEM.
     */
    public int itemType;
    public String title;
    public List<Goods> data;
    public Goods dataItem;

    @Override
    public int getItemType() {
        return itemType;
    }
}
