/*
 * One account record, plus an optional nested summary. Some fields are public with only getters,
 * and others are private with getters and setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * One record of an account (balance, credit, points ...): type > 0 adds, else subtracts;
 * numerical_value is the amount as text.
 */
public class NewMeans implements Serializable {
    /**
     * Public with a getter but no setter; the snake_case name sits alongside camelCase fields in
     * this class.
     */
    public String create_time;
    public String orderNumber;
    public String remark;
    private int type;
    /**
     * The amount is text, so it must be parsed before any sum; the add or subtract direction is
     * given by type.
     */
    private String numerical_value;
    /**
     * Null when the record carries no summary, so check it before calling getAmount.
     */
    private MobileContent mobileContent;

    public String getCreate_time() {
        return create_time;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumerical_value() {
        return numerical_value;
    }

    public void setNumerical_value(String numerical_value) {
        this.numerical_value = numerical_value;
    }

    public MobileContent getMobileContent() {
        return mobileContent;
    }

    public void setMobileContent(MobileContent mobileContent) {
        this.mobileContent = mobileContent;
    }

    /**
     * The summary sent with the first record.
     */
    public static class MobileContent implements Serializable {
        /**
         * A double, so exact-cent values such as 0.1 are not held exactly in binary.
         */
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
