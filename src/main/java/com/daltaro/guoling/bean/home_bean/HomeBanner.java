/*
 * Serializable banner slot carrying image, name, link and target values, plus optional HomeItem
 * and Goods lists.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.goods.Goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeBanner implements Serializable {

    public List<HomeItem> items;
    public List<Goods> list;

    public String img;
    public int adId;
    public String name;
    public String desc;
    public String url;
    public String params;
    public int targetType;

    public int goods_id;
    public int new_tab;
    public String background_color;
    public String goods_package_id;
    /**
     * Kept separate from targetType, so setting one leaves the other unchanged.
     */
    public int target_type;
    public boolean isCheck;

    /**
     * Only items is created here, so callers can add to it at once; list stays null until
     * assigned.
     */
    public HomeBanner() {
        this.items = new ArrayList<>();
    }
}
