/*
 * Serializable holder for one amount-breakdown row. It is filled either through the all-argument
 * constructor or through the empty constructor followed by the setters, and read back through the
 * matching getters.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;

/**
 * One line of the order amount breakdown: name, sign (type: 1 adds, -1 subtracts, 0 plain), value and text colour.
 */
public class AmountItem implements Serializable {
    private String name;
    /**
     * Sign marker kept as a plain int. Nothing here limits it to 1, -1 or 0, so any other number
     * is stored as given.
     */
    private int type;
    private double value;
    private String color;

    public AmountItem() {
    }

    public AmountItem(String name, int type, double value, String color) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
