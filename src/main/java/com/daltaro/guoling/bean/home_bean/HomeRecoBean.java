/*
 * Holds link, name, title and target type, with a HomeItem list and a HomeBanner list.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.common.HomeItem;

import java.util.List;

public class HomeRecoBean {

    public String url;
    public String name;
    public String title;
    public int targetType;//类型

    public List<HomeItem> list;
    public List<HomeBanner> banner;
}
