/*
 * Multi-type row for the chad adapter library's lists: getItemType returns whatever itemType was
 * set, meant to match BIAOTI or ITEM. It also holds a key, title, type, a HuntItemName message and
 * two HuntItemName lists. The list setters copy into lists this object owns instead of replacing
 * them, so a list returned earlier by getGoods or getManufactor sees the new contents.
 */
package com.daltaro.guoling.bean.hunt_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HuntHintData implements MultiItemEntity {
    /**
     * Constants for itemType; nothing here checks that itemType holds one of them.
     */
    public final static int BIAOTI = 1;
    public final static int ITEM = 2;
    private String huntKey;
    private int itemType;
    /**
     * Both lists are created here and no setter reassigns them, so getManufactor and getGoods
     * never return null.
     */
    private List<HuntItemName> manufactor = new ArrayList();
    private List<HuntItemName> goods = new ArrayList();
    /**
     * Starts as an empty HuntItemName, but setHuntMsg can replace it with null.
     */
    private HuntItemName huntMsg = new HuntItemName();
    private String title;
    private int type;

    public List<HuntItemName> getGoods() {
        return this.goods;
    }

    public String getHuntKey() {
        return this.huntKey;
    }

    public HuntItemName getHuntMsg() {
        return this.huntMsg;
    }

    /**
     * MultiItemEntity requires this method; the adapter uses the value to pick a row layout.
     */
    public int getItemType() {
        return this.itemType;
    }

    public List<HuntItemName> getManufactor() {
        return this.manufactor;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public void setGoods(List<HuntItemName> datalist) {
        // Clearing first makes this a replace: setGoods(null) after three items leaves size 0, and
        // setGoods(getGoods()) also leaves the list empty, because the source is cleared before it
        // is copied.
        this.goods.clear();
        if (datalist != null) {
            this.goods.addAll(datalist);
        }
    }

    public void setHuntKey(String huntKey) {
        this.huntKey = huntKey;
    }

    public void setHuntMsg(HuntItemName huntMsg) {
        this.huntMsg = huntMsg;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setManufactor(List<HuntItemName> datalist) {
        // Same clear-then-copy rule as setGoods, so a null argument or the list itself as argument
        // leaves manufactor empty.
        this.manufactor.clear();
        if (datalist != null) {
            this.manufactor.addAll(datalist);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
