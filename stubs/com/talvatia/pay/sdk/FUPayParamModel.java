// Stand-in for com.talvatia.pay.sdk.FUPayParamModel (Fuiou pay SDK com.talvatia.pay.sdk, not served; not the real SDK): the order a payment is started for, as the server hands it out.
package com.talvatia.pay.sdk;

public class FUPayParamModel {
    public String mchntCd;
    public String orderId;
    public String orderAmt;
    public String orderDate;
    public String backNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String orderTmStart;
    public String orderTmEnd;
    public String order_token;
    public boolean isHideQueryDialog;
}
