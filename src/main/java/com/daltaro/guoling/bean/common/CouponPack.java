/*
 * Plain container for one coupon pack's settings: amounts as doubles, counts and flags as ints,
 * and all dates as unparsed strings. Each getter returns the field as stored, and each setter
 * assigns it without checks. Keeping related fields consistent is left to whoever fills the
 * object.
 */
package com.daltaro.guoling.bean.common;

import java.util.List;

public class CouponPack {

    private int category;
    /**
     * denomination, sellingPrice and useCondition are doubles, and nothing here rounds them or
     * forbids negatives.
     */
    private double denomination;
    private String description;
    /**
     * endDate, startDate, receiveStartDate and receiveEndDate are plain strings. Nothing compares
     * them, so a start later than its end is accepted.
     */
    private String endDate;
    private int id;
    /**
     * limitedQuantity and totalQuantity are stored separately, and nothing keeps one within the
     * other.
     */
    private int limitedQuantity;
    private String name;
    /**
     * receive is an int, not a boolean, so any integer is stored as given.
     */
    private int receive;
    private String receiveEndDate;
    private String receiveStartDate;
    private double sellingPrice;
    private String startDate;
    private String title;
    private int totalQuantity;
    private int type;
    private double useCondition;
    /**
     * Because of the wildcard element type, values read from this list are typed only as Object.
     * The setter accepts a list of any element type.
     */
    private List<?> restrictDistrict;

    public int getCategory() {
        return category;
    }

    public double getDenomination() {
        return denomination;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public int getLimitedQuantity() {
        return limitedQuantity;
    }

    public String getName() {
        return name;
    }

    public int getReceive() {
        return receive;
    }

    public String getReceiveEndDate() {
        return receiveEndDate;
    }

    public String getReceiveStartDate() {
        return receiveStartDate;
    }

    /**
     * Returns the stored reference, so callers see and can change the same list this object holds.
     */
    public List<?> getRestrictDistrict() {
        return restrictDistrict;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public int getType() {
        return type;
    }

    public double getUseCondition() {
        return useCondition;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public void setRestrictDistrict(List<?> restrictDistrict) {
        this.restrictDistrict = restrictDistrict;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
}
