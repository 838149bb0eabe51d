/*
 * Ten public string fields; amounts and dates stay text, and none of them is parsed or
 * range-checked here.
 */
package com.daltaro.guoling.bean.pay_bean;

import java.io.Serializable;

/**
 * Fuiou pay order parameters, passed on to the pay SDK as they come.
 */
public class FyBean implements Serializable {
    public String mchntCd;
    public String orderId;
    public String orderDate;
    public String orderAmt;
    public String orderTmStart;
    public String orderTmEnd;
    public String goodsName;
    public String goodsDetail;
    public String backNotifyUrl;
    public String order_token;
}
