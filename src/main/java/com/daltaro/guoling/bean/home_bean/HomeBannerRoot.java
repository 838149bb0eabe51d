/*
 * Serializable wrapper around a HomeBanner list kept in the field item.
 */
package com.daltaro.guoling.bean.home_bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerRoot implements Serializable {

    public List<HomeBanner> item;


}
