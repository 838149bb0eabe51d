/*
 * Product data behind an add-to-cart popup, exposed through the IGood interface. Most interface
 * methods return a field unchanged. Three apply fallbacks: getMaxNum, getMiddleNum and
 * getPieceNum, and getPieceNum builds on getMiddleNum. The promotion fields and the extra display
 * rows in itemList sit beside the buying limits for the same item.
 */
package com.daltaro.guoling.bean.base;

import com.daltaro.guoling.bean.goods.DiffInfo;
import com.daltaro.guoling.bean.goods.IGood;

import java.util.ArrayList;
import java.util.List;

public class PopAddBean implements IGood {

    public double piece;

    public boolean showUnit;

    /**
     * Starts as an empty list, so callers can add PopAddItemBean key/message rows without a null
     * check.
     */
    public List<PopAddItemBean> itemList = new ArrayList<>();
    /**
     * 生产标准
     */
    public String licenseNumber;

    /**
     * 规格
     */
    public String specification;

    /**
     * 单位
     */
    public String unit;

    /**
     * 散装的时候多出来的单位
     */
    public String unitR;

    /**
     * 中包装
     */
    public double packages;

    /**
     * 起购数量
     */
    public double minimum;

    public double salesman_price;

    public double maximum;

    /**
     * 库存
     */
    public double quantity;
    public double stepValue;

    public int restriction;


    /**
     * 生产厂家
     */
    public String manufacturerName;

    /**
     * 保质期
     */
    public String expirationDate;

    public int is_zbz;

    /**
     * is_zbz is the only field with a setter; every other field is assigned directly.
     */
    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }

    public int ac_type;
    public double ac_price;


    public String imgUrl;

    public DiffInfo promotionInfo;
    public int can_change_price;

    public int id;//活动商品id，一般与goodsId保持一致
    public int goodsId;//商品gid
    public boolean priceEnable;//是否可以购买
    public int cartBasketType;//购物车类型,普通购物车=0,低价购物车=1,不返回或0=普通，1=低价购物车,2=秒杀商品,3=帮你购商品,5=砍价商品
    public int cartBasketCount;//购物车数量 猜你喜欢
    public String sellingPrice;//出售价
    public String marketPrice;//市场价
    public String name;


    /**
     * 出售价:0.01值清空
     */
    public String after_discount_price;
    public String after_discount_gift_price;

    @Override
    public int Restriction() {
        return restriction;
    }

    @Override
    public double getBuyMax() {
        return maximum;
    }

    /**
     * Concatenating with an empty string turns a null sellingPrice into the text "null" rather
     * than returning null.
     */
    @Override
    public String getBuyPrice() {
        return sellingPrice + "";
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    @Override
    public String getDateTime() {
        return expirationDate;
    }

    @Override
    public int getGoodsId() {
        return goodsId;
    }

    @Override
    public String getImg() {
        return imgUrl;
    }

    @Override
    public int getIs_zbz() {
        return is_zbz;
    }

    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    @Override
    public double getMaxNum() {
        // Any negative maximum is replaced by the fixed ceiling 9999999, while zero and positive
        // values pass through. So -1 gives 9999999, but 0 gives 0.
        return maximum < 0 ? 9999999 : maximum;
    }

    @Override
    public double getMiddleNum() {
        // Never returns zero or a negative value: packages 0 or -2 gives 1, and packages 12 gives
        // 12.
        return packages <= 0 ? 1 : packages;
    }

    @Override
    public double getMinNum() {
        return minimum;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getPieceNum() {
        // A non-positive piece falls back to getMiddleNum. Piece 0 with packages 6 gives 6, and
        // piece 0 with packages 0 gives 1.
        return piece <= 0 ? getMiddleNum() : piece;
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    @Override
    public double getStockNum() {
        return quantity;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    /**
     * Returns promotionMaximum, not promotionMaximumNew, even though the two fields carry the same
     * description.
     */
    @Override
    public double promotionMaximum() {
        return promotionMaximum;
    }

    @Override
    public int promotionType() {
        return promotionType;
    }

    @Override
    public double stepValue() {
        return stepValue;
    }

    /**
     * Both tag lists start empty rather than null.
     */
    public List<String> label = new ArrayList<>();

    public List<String> goodsTag = new ArrayList<>();


    public String promotionPreTime;
    /**
     * 活动类型
     */
    public int promotionType;
    /**
     * 活动价
     */
    public double promotionPrice;
    /**
     * 最多买了多少
     */
    public double promotionMaximum;
    /**
     * 最多买了多少
     */
    public double promotionMaximumNew;

    /**
     * 时限特惠限时抢购定价
     */
    public Double retailPrice;


    /**
     * Boxed Double, so it stays null until assigned, unlike the primitive price fields, which
     * default to 0.
     */
    public Double couponPrice;
}
