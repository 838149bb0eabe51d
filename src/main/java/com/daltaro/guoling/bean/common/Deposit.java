/*
 * Serializable deposit package with an int id, a denomination kept as text and a selling price as
 * a double, each with a getter and setter.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A prepaid deposit package: price and the balance it gives.
 */
public class Deposit implements Serializable {
    private int id;
    /**
     * Held as text, not a number, so comparing it with sellingPrice needs it parsed first.
     */
    private String denomination;
    private double sellingPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
