/*
 * Serializable holder pairing a pay status with an order number. It can be built in one step
 * through the second constructor.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * The pay result of an order sent around after paying: status 0 paid.
 */
public class OrderPay implements Serializable {
    private int status;
    private String orderNumber;

    public OrderPay() {
    }

    /**
     * Stores both values as given; the no-argument form leaves status at 0.
     */
    public OrderPay(int status, String orderNumber) {
        this.status = status;
        this.orderNumber = orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
