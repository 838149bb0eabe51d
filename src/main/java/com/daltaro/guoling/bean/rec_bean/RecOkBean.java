package com.daltaro.guoling.bean.rec_bean;

/**
 * Plain data holder for an order number, an order id and a payable amount.
 */
public class RecOkBean {
    public String order_number;
    public String order_id;
    public double payableAmount;
}
