/*
 * Wraps a list of HomeXGoods; the no-argument constructor leaves the list null.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class BannerActBean {

    public List<HomeXGoods> list;

    public BannerActBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerActBean() {
    }
}
