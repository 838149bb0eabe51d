/*
 * Holds one coupon record as public fields. Counts, price and status are boxed Integer values, so
 * any of them can be null when unset.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class AppCoupon {

    public Integer category;
    public String description;
    public Integer limitedQuantity;
    public String title;
    public String useEndDate;
    public String useCondition;
    public String denomination;
    public String receiveEndDate;
    public String name;
    public Integer receive;
    public String useStartDate;
    public String receiveStartDate;
    public Integer type;
    public Integer id;
    public Integer totalQuantity;
    public Integer sellingPrice;
    public Integer receiveStatus;
    /**
     * The element type is a wildcard, so readers can only take elements out as Object.
     */
    public List<?> restrictDistrict;
}
