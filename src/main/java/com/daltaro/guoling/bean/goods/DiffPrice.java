/*
 * One tier of a quantity price table; the threshold is text while the price is a double.
 */
package com.daltaro.guoling.bean.goods;

import java.io.Serializable;

/**
 * A price step: from number units on, the price per unit.
 */
public class DiffPrice implements Serializable {
    /**
     * Stored as text, so it must be parsed before it can be compared with a numeric quantity.
     */
    private String number;
    private double price;
    private String unit;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
