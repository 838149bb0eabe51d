/*
 * Serializable goods row tied to a live room that implements IGood. Its quantity getters map the
 * public numeric fields: minimum, packages, maximum and piece feed the min, middle, max and piece
 * counts. The quantity text is parsed for stock, and the promotion fields pass straight through.
 */
package com.daltaro.guoling.bean.live_bean;

import com.daltaro.guoling.bean.goods.IGood;

import java.io.Serializable;

public class VideoPShopBean implements Serializable, IGood {

    public int cartBasketStatus;
    public String expirationDate;
    public String expirationTime;
    public String goodsId;
    public String id;
    public int is_zbz;
    public String liveRoomId;
    public String manufacturerName;
    public double maximum;
    public double minimum;
    public String name;
    public double num;
    public double packages;
    public double piece;
    public String price;
    public double promotionMaximum;
    public double promotionMaximumNew;
    public int promotionType;
    public String quantity;
    public String sequence;
    public String specification;
    public String thumbnail;
    public String type;

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getImg() {
        return null;
    }

    @Override
    public int getCartBasketType() {
        return 0;
    }

    @Override
    public int getGoodsId() {
        return 0;
    }

    @Override
    public String getBuyPrice() {
        return null;
    }

    @Override
    public String getManufacturerName() {
        return null;
    }

    @Override
    public String getDateTime() {
        return null;
    }

    @Override
    public String getUnit() {
        return null;
    }

    @Override
    public double getMinNum() {
        return this.minimum;
    }

    @Override
    public double getMiddleNum() {
        // A package size of zero or less becomes 1, so this never returns zero or a negative:
        // packages 0 or -3 returns 1.0, and packages 12 returns 12.0.
        return this.packages <= 0.0d ? 1.0d : this.packages;
    }

    @Override
    public double getMaxNum() {
        return this.maximum;
    }

    @Override
    public double getPieceNum() {
        return this.piece;
    }

    @Override
    public double getBuyMax() {
        // A negative maximum is read as no limit and replaced with 9999999, while zero and
        // positives pass through: -1 returns 9999999.0, and 0 returns 0.0.
        return this.maximum < 0.0d ? 9999999.0d : this.maximum;
    }

    @Override
    public double getStockNum() {
        // Stock is parsed from the quantity string on every call, so "12.5" gives 12.5.
        // Double.parseDouble throws NullPointerException when quantity is null and
        // NumberFormatException when it is not numeric.
        return Double.parseDouble(this.quantity);
    }

    @Override
    public double stepValue() {
        return 0.0d;
    }

    @Override
    public int getIs_zbz() {
        return this.is_zbz;
    }

    @Override
    public double promotionMaximum() {
        return this.promotionMaximum;
    }

    @Override
    public int promotionType() {
        return this.promotionType;
    }

    @Override
    public int Restriction() {
        return 0;
    }

    @Override
    public boolean isPriceEnable() {
        return false;
    }

    @Override
    public String getSpecification() {
        return null;
    }
}
