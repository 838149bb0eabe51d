/*
 * Groups seven HomeXActTitle sections under separate fields. Any section not filled stays null, so
 * readers must check each one.
 */
package com.daltaro.guoling.bean.home_bean;

public class HomeXItem {

    public HomeXActTitle groupPurchaseData;
    public HomeXActTitle flashSaleData;
    public HomeXActTitle specialFlash;
    public HomeXActTitle promotional;
    public HomeXActTitle pack;


    //人气推荐，精品来袭
    public HomeXActTitle hotProduct;
    public HomeXActTitle jingpinProduct;


}
