/*
 * Package-private goods record with public fields, so it is usable only inside this package. Its
 * numbers are boxed Integers, so any of them can be null, and unboxing a null one into an int
 * throws NullPointerException.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

class NewHomeBut {

    public String retailPrice;
    public String createTime;
    public Integer restriction;
    public Integer adId;
    public Integer id;
    public String sellingPrice;
    public String name;
    public String img;
    public String specification;
    public Integer topicId;
    public String manufacturerName;
    public String url;
    public Integer maximum;
    public Integer status;
    public String marketPrice;
    /**
     * startTime is an Integer here, unlike the String times used in the other beans.
     */
    public Integer startTime;
    public Integer newTab;
    public String params;
    public String backgroundColor;
    public Integer giftPrice;
    public Integer statistics;
    public Integer franchisePrice;
    public String desc;

    public Integer cartBasketType;
    public Integer promotionPrice;
    public Integer isSpecialSale;
    public Integer chineseHerb;
    /**
     * Percentages and amounts such as this one and couponPrice stay strings, while franchisePrice
     * and promotionPrice are Integers, so arithmetic across them needs parsing first.
     */
    public String preferentialPercent;
    public String couponPrice;
    public Integer quantity;
    public String preferentialAmount;
    public Integer initializeMinimum;
    public String expirationDate;
    public Integer targetType;
    public Integer piece;
    public Integer minimum;
    public Integer packages;
    public String initializeSellingPrice;
    public String giftDesc;
    public String couponDiscountPercent;
    /**
     * The wildcard type means elements can only be read back as Object.
     */
    public List<?> goodsLabel;

    public NewHomeBut() {
    }
}
