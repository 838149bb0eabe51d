/*
 * Holds a HomeXGoods list, passed in or left null by the empty constructor.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class BannerZxBean {

    public List<HomeXGoods> list;

    public BannerZxBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerZxBean() {
    }
}
