/*
 * Holds an order number, status and payment codes, and its list of ExpQsItem deliveries.
 */
package com.daltaro.guoling.bean.mod_bean;

import java.util.List;

/**
 * 物流信息
 */
public class ExpQsInfo {

    public String order_number;
    public int status;
    public int payment;
    public List<ExpQsItem> delivery;

}
