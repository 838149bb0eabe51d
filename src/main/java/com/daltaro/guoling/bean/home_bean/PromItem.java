/*
 * Plain data holder pairing an alert string with lists of banners, entries, info tabs and coupons.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.common.HomeItem;

import java.util.List;

public class PromItem {
    public String alert ;
    public List<HomeBanner> promotionalBanner ;
    public List<HomeBanner> promotionalEntry ;
    public List<PromTitleBean> promotionalInfo ;
    public List<HomeItem> promotionalCoupon ;
}
