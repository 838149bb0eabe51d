/*
 * Wraps one HomeBanner in specialPoster, which is null until assigned.
 */
package com.daltaro.guoling.bean.home_bean;

public class GoodsTopBean {

    public HomeBanner specialPoster;

}
