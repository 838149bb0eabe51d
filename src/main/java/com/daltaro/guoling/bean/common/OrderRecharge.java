/*
 * Serializable holder for one recharge package order, read and written through plain getters and
 * setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A recharge package order.
 */
public class OrderRecharge implements Serializable {
    private String orderNumber;
    private String name;
    private String createTime;
    /**
     * The price is a double, so values such as 0.1 are not held exactly in binary.
     */
    private double sellingPrice;
    /**
     * payment and status are plain int codes that are not checked here.
     */
    private int payment;
    private int status;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
