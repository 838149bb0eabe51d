/*
 * Private goods listing fields with no constructor, getters or setters, so only reflection or code
 * inside this class can read or set them. Unlike the other goods types here, it does not implement
 * Serializable.
 */
package com.daltaro.guoling.bean.goods;

public class GoodsList {
    private String articleNumber;
    private int brandId;
    private int category;
    private int chineseHerb;
    private int gift;

    private double initializeSellingPrice;

    private String licenseNumber;

    private double marketPrice;

    private String marketingAuthorizationHolder;

    private int normalGoodsStatus;//正常营销状态标志
    private String pinyin;

    private double serialNumber;
    private int specialSaleGoodsStatus;//特价营销状态标志
    private String type;//商品类型
}
