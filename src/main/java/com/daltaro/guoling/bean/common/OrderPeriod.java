/*
 * Serializable holder for one credit-period order, read and written through plain getters and
 * setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * An order paid on account (credit period).
 */
public class OrderPeriod implements Serializable {
    /**
     * The id and order number are both text, so compare them with equals.
     */
    private String orderId;
    private String orderNumber;
    private String createTime;
    /**
     * The amount is a double, so round it before display.
     */
    private double payableAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }
}
