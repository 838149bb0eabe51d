/*
 * Serializable holder for one price line of a goods with several prices, read and written through
 * plain getters and setters.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;

/**
 * A price of a goods with several prices (per promotion): title, unit price, number, and after discount.
 */
public class MultiPrice implements Serializable {
    private String title;
    private String price;
    private String number;
    /**
     * Kept as a double, while price and number are strings. Any sum that mixes them needs those
     * two parsed first.
     */
    private double discountPrice;
    /**
     * Subtotal after discount, stored as received. The class does not compute it from
     * discountPrice and number.
     */
    private double discount_subtotal;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscount_subtotal() {
        return discount_subtotal;
    }

    public void setDiscount_subtotal(double discount_subtotal) {
        this.discount_subtotal = discount_subtotal;
    }
}
