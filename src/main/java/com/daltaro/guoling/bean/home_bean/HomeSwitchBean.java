/*
 * Holds int switch values alongside a title string and a URL string.
 */
package com.daltaro.guoling.bean.home_bean;

public class HomeSwitchBean {

    public int appMainVenueSwitch;

    public String appMainVenueTitle;
    public String appMainVenueUrl;
    public int pcMainVenueSwitch;
    public int rechargeSwitch;

}
