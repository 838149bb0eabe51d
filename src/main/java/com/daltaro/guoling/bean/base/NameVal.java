/*
 * Serializable pair of two strings. It is built either empty and filled through the setters, or in
 * one step through the two-argument constructor.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;

/**
 * A name and its value, shown as one row.
 */
public class NameVal implements Serializable {
    private String name;
    private String value;

    public NameVal() {
    }

    /**
     * Stores both arguments as given, including null.
     */
    public NameVal(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
