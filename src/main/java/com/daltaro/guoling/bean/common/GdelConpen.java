/*
 * Serializable public-field record with amounts and prices as doubles, counts and points as ints,
 * and timestamps as strings.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

public class GdelConpen implements Serializable {

    public double amount;
    /**
     * GdelConpenAct is also Serializable, so this nested object is written along with the record.
     */
    public GdelConpenAct activity;
    public int activityId;
    public int id;
    public String name;
    public double price;
    public String description;
    public String remarks;
    public int number;
    public double money;
    public int points;
    public int couponType;
    public String updatedAt;
    public String createdAt;
    public boolean receive;
    public String text_string;
    public int my_points;

}
