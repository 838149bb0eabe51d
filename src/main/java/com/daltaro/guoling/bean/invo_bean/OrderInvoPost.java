/*
 * Carries a list of order id strings; the list is null until assigned.
 */
package com.daltaro.guoling.bean.invo_bean;

import java.util.List;

public class OrderInvoPost {
    public List<String> order_ids  ;
}
