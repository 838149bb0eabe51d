/*
 * Holds a section's backdrop color and image, link and target values, and its HomeXGoods list.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class HomeDiyTitle {

    public String color_backdrop;
    public String img;
    public String img_backdrop;
    public int new_tab;
    public String name;
    public String url;
    public int statistics;
    /**
     * An int here, while HomeBanner keeps a field of the same name as a String.
     */
    public int goods_package_id;
    public int target_type;
    public String params;

    public String title;
    public List<HomeXGoods> list;
}
