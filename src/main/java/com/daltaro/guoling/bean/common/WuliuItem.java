/*
 * Holds one shipment of an order as two strings, the carrier name and its tracking number, with
 * plain getters and setters and no validation; either may be null when absent.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A delivery of an order: company and tracking number.
 */
public class WuliuItem implements Serializable {
    private String deliveryCompany;
    private String deliverySn;

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }
}
