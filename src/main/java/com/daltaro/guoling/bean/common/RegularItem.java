/*
 * Holds one regularly bought goods as a plain serializable bean: an id, display text, a picture
 * reference, a count and a unit price. Each value is stored and read back unchanged through its
 * getter and setter, with no checks.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A goods the user buys regularly.
 */
public class RegularItem implements Serializable {
    private int goodsId;
    private String goodsName;
    private String manufacturer;
    private String specification;
    private String picture;
    /**
     * A whole-number count with no bound in this class, so zero or negative values pass through
     * unchanged.
     */
    private int number;
    /**
     * Held as a double, unlike the string selling price of the combination goods, so any rounding
     * for display is left to the caller.
     */
    private double sellingPrice;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
}
