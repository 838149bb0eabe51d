/*
 * Holds the result of placing an order through plain getters and setters: the order's id and order
 * number, the amount still to pay and the chosen payment method.
 */
package com.daltaro.guoling.bean.place_bean;

import java.io.Serializable;

/**
 * The order just placed.
 */
public class PlaceOrder implements Serializable {
    private String id;
    private String orderNumber;
    private double payableAmount;
    /**
     * Payment method is kept as an integer code, and nothing in this class maps the codes to
     * names.
     */
    private int paymentMethod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
