/*
 * Serializable holder for the brand page, with a banner list and a list of HomeUnit blocks; both
 * are public and may be null.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.bean.home_bean.HomeBanner;
import java.io.Serializable;
import java.util.List;

/**
 * The brand page: its banner and the brands.
 */
public class NewBrandBean implements Serializable {
    public List<HomeBanner> banner;
    public List<HomeUnit> list;
}
