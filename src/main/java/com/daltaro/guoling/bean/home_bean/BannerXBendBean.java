/*
 * Wraps a list of HomeXActTitle entries rather than goods; the list is null until assigned.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class BannerXBendBean {

    public List<HomeXActTitle> list;

    public BannerXBendBean(List<HomeXActTitle> list) {
        this.list = list;
    }

    public BannerXBendBean() {
    }
}
