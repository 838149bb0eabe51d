/*
 * Read-only view of a goods item, covering name, image, price, stock, purchase limits and step
 * amounts, so callers can handle any implementing type the same way. Goods implements it, and the
 * methods need no particular call order.
 */
package com.daltaro.guoling.bean.goods;

public interface IGood {
    int Restriction();

    String getBuyPrice();

    double getBuyMax();

    int getCartBasketType();

    boolean isPriceEnable();

    String getName();

    String getSpecification();

    String  getImg();

    String getUnit();

    int getIs_zbz();

    int promotionType();

    double promotionMaximum();

    double getStockNum();

    String getManufacturerName();

    String getDateTime();

    double getMiddleNum();

    double getPieceNum();

    double getMinNum();

    /**
     * In Goods this maps a negative maximum to 9999999, while getBuyMax returns the raw value, so
     * the two can differ for the same item.
     */
    double getMaxNum();

    int getGoodsId();

    double stepValue();

}
