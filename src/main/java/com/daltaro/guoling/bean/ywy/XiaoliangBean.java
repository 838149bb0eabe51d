/*
 * Per-goods row: name, spec, manufacturer, picture, buyer count, and count and money as strings.
 */
package com.daltaro.guoling.bean.ywy;

public class XiaoliangBean {

    public String sumCount;
    public String goodsName;
    public String specification;
    public int buyerCount;
    public String manufacturer;
    public String picUrl;
    public String sumMoney;
    public int goodsId;
}
