/*
 * Plain serializable holder for one home page entry, whose meaning depends on which fields are
 * filled. Some values, such as title, priceEnable, denomination and receive, are public fields
 * with no accessors. Others are private and can be reached only through their getters and setters.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.bean.base.LadderPrice;
import java.io.Serializable;
import java.util.List;

/**
 * An item of the home page and of lists built from it: a goods (prices, stock, ladder prices), a
 * coupon (title, denomination, receive 1 = taken) or a link (img, url, targetType).
 */
public class HomeItem implements Serializable {
    /**
     * Only a getter exists for id and name; being public, they can still be written directly.
     */
    public int id;
    public String name;
    public String img;
    public String title;
    public String url;
    public int targetType;
    public String specification;
    /**
     * Prices are kept as text here, so any arithmetic needs parsing first, while denomination is
     * already a number.
     */
    public String sellingPrice;
    public String retailPrice;
    /**
     * Public fields without accessors; code reads and writes them directly.
     */
    public boolean priceEnable;
    public double denomination;
    public int receive;
    /**
     * Private from here on, so each value below is reachable only through its getter and setter.
     */
    private String manufacturerName;
    private String expirationDate;
    private int cartBasketType;
    /**
     * Amounts are doubles, so quantities and limits may hold fractional values such as 0.5 and are
     * not limited to whole numbers.
     */
    private double maximum;
    private double minimum;
    private double packages;
    private double piece;
    private double quantity;
    /**
     * Stays null unless set, so callers must check it before looping over it.
     */
    private List<LadderPrice> tieredPricingList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getCartBasketType() {
        return cartBasketType;
    }

    public void setCartBasketType(int cartBasketType) {
        this.cartBasketType = cartBasketType;
    }

    public double getMaximum() {
        return maximum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getPackages() {
        return packages;
    }

    public void setPackages(double packages) {
        this.packages = packages;
    }

    public double getPiece() {
        return piece;
    }

    public void setPiece(double piece) {
        this.piece = piece;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public List<LadderPrice> getTieredPricingList() {
        return tieredPricingList;
    }

    public void setTieredPricingList(List<LadderPrice> tieredPricingList) {
        this.tieredPricingList = tieredPricingList;
    }
}
