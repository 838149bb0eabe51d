/*
 * Wraps a HomeXGoods list, which stays null when built with no argument.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class BannerBpBean {

    public List<HomeXGoods> list;

    public BannerBpBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerBpBean() {
    }
}
