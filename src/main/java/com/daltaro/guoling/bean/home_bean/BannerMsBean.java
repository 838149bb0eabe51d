/*
 * Wraps a HomeXGoods list; built empty, the list stays null until it is assigned.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

/**
 * 秒杀
 */

public class BannerMsBean {

    public List<HomeXGoods> list;

    public BannerMsBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerMsBean() {
    }
}
