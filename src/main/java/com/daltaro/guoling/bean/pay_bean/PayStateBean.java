/*
 * Pairs a type code with its label; the two-argument constructor assigns both. The type stays a
 * string, so comparisons must use equals.
 */
package com.daltaro.guoling.bean.pay_bean;

import java.io.Serializable;

/**
 * One way to pay offered in the pay dialog: type code ("1", "2" ...) and its name.
 */
public class PayStateBean implements Serializable {
    public String type;
    public String name;

    public PayStateBean() {
    }

    public PayStateBean(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
