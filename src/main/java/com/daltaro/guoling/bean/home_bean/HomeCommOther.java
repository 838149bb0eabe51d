/*
 * Groups five named HomeBanner slots, each of which is null until set.
 */
package com.daltaro.guoling.bean.home_bean;

public class HomeCommOther {

    public HomeBanner clinicSpecial;
    public HomeBanner chineseMedicine;
    public HomeBanner familyHealth;
    public HomeBanner newArrivals;
    public HomeBanner hotSeason;

}
