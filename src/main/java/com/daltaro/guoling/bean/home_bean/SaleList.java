package com.daltaro.guoling.bean.home_bean;

/**
 * The Class SaleList.
 */
public class SaleList {

    /**
     * Holds string fields with no defaults, so createTime and the other strings may be null.
     */
    public String createTime;

    /** The description. */
    public String description;

    /** The expiration date. */
    public String expirationDate;

    /** The expiration time. */
    public String expirationTime;

    /** The flash sale info id. */
    public Integer flashSaleInfoId;

    /** The id. */
    public Integer id;

    /**
     * The boxed Integer fields below stay null when absent, and unboxing a null one throws
     * NullPointerException; only isShowPrice, priceEnable and status default to 0 or false.
     */
    public int isShowPrice;
    public String manufacturerName;
    /** The maximum. */
    public Integer maximum;

    /** The name. */
    public String name;

    /** The original price. */
    public String originalPrice;

    /** The packages. */
    public Integer packages;

    /** The picture. */
    public String picture;

    /** The piece. */
    public Integer piece;

    /** The price. */
    public String price;

    /** The quantity. */
    public Integer quantity;

    /** The specification. */
    public String specification;

    /**
     * Defaults to false when never assigned.
     */
    public boolean priceEnable;
    public int status;

    /** The total. */
    public Integer total;

    /** The unique id. */
    public Integer uniqueId;

    /** The unit. */
    public String unit;

    /** The update time. */
    public String updateTime;
}
