/*
 * Groups a cover, equity text, three VipImageInfo covers and a list of VipButtom entries into one
 * config object.
 */
package com.daltaro.guoling.bean.vip_bean;

import java.util.List;

public class WelfConfig {

    public String cover;
    public String equity;
    public VipImageInfo equity_cover;
    public VipImageInfo member_cover;
    public VipImageInfo prefecture_cover;
    public List<VipButtom> button;
}
