/*
 * Serializable coupon record with a private field, getter and setter per property: denomination
 * and useCondition amounts, quantities, receive and use windows, and several int codes. Every
 * accessor only reads or assigns its own field, so nothing checks that start dates come before end
 * dates or that limits fit the total. Numbers read 0 and strings read null until a setter runs.
 */
package com.daltaro.guoling.bean.min_bean;

import java.io.Serializable;

public class CouponItem implements Serializable {

    private int category;
    /**
     * Denomination and useCondition are doubles, so sums or comparisons made from them carry
     * binary floating-point rounding; for example, 0.1 + 0.2 is not exactly 0.3.
     */
    private double denomination;
    private String description;
    private int id;
    /**
     * limitedQuantity and totalQuantity are separate ints, and neither setter checks one against
     * the other.
     */
    private int limitedQuantity;
    private String name;
    /**
     * receive, receiveStatus and status are three separate int fields, each set on its own;
     * nothing here derives one from another.
     */
    private int receive;
    /**
     * The receive and use windows are four date strings stored as given, so their format and order
     * depend on whoever sets them.
     */
    private String receiveEndDate;
    private String receiveStartDate;
    private int receiveStatus;
    private int status;
    private String title;
    private int totalQuantity;
    /**
     * type and category are distinct int codes, and this class defines no mapping for their
     * values.
     */
    private int type;
    private double useCondition;
    private String useEndDate;
    private String useStartDate;

    public int getCategory() {
        return this.category;
    }

    public double getDenomination() {
        return this.denomination;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public int getLimitedQuantity() {
        return this.limitedQuantity;
    }

    public String getName() {
        return this.name;
    }

    public int getReceive() {
        return this.receive;
    }

    public String getReceiveEndDate() {
        return this.receiveEndDate;
    }

    public String getReceiveStartDate() {
        return this.receiveStartDate;
    }

    public int getReceiveStatus() {
        return this.receiveStatus;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalQuantity() {
        return this.totalQuantity;
    }

    public int getType() {
        return this.type;
    }

    public double getUseCondition() {
        return this.useCondition;
    }

    public String getUseEndDate() {
        return this.useEndDate;
    }

    public String getUseStartDate() {
        return this.useStartDate;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitedQuantity(int limitedQuantity) {
        this.limitedQuantity = limitedQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setReceiveEndDate(String receiveEndDate) {
        this.receiveEndDate = receiveEndDate;
    }

    public void setReceiveStartDate(String receiveStartDate) {
        this.receiveStartDate = receiveStartDate;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseCondition(double useCondition) {
        this.useCondition = useCondition;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }
}
