/*
 * Multi-item list entry: getItemType passes itemType, such as the TITLE or ITEM constant, to the
 * adapter library, which uses it to choose the row kind.
 */
package com.daltaro.guoling.bean.ywy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class YwyHomeBangBean implements MultiItemEntity,Serializable {

     public int itemType;
     public static final int TITLE=1;
     public static final int ITEM=2;

    public int itemSize;
    public String title;
    public BangItemBean item;
    public List<BangItemBean> bangList;

    /**
     * Sets only the type and size; title, item and bangList stay null until assigned.
     */
    public YwyHomeBangBean(int itemType,int itemSize){
        this.itemType = itemType;
        this.itemSize = itemSize;
    }

    /**
     * The no-argument constructor leaves itemType at 0, which matches neither TITLE nor ITEM.
     */
    public YwyHomeBangBean() {
    }

    public int getItemSize() {
        return itemSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
