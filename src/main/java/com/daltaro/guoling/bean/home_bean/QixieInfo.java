/*
 * Groups three HomeUnit sections, labelled active, banner and hot sale.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.common.HomeUnit;

public class QixieInfo {
    public HomeUnit instrumentActive;
    public HomeUnit instrumentBanner;
    public HomeUnit instrumentHotSale;
}
