/*
 * Serializable pair of a threshold quantity and the unit price that applies from it, with a getter
 * and setter for each.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;

/**
 * A tiered price: from quantity on, this price.
 */
public class LadderPrice implements Serializable {
    private int quantity;
    private double price;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
