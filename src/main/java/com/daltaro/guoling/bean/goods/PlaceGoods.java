/*
 * Holds the data of one goods item, with prices, quantity limits, activity and combination data,
 * gift offers and labels, as plain fields behind getters and setters. No method computes or checks
 * anything, so values such as discount_subtotal, minimum and restrictBuyNumber hold just what was
 * set and are never derived from or checked against one another here. The class and its nested
 * types implement Serializable, so the whole graph can go through Java object serialization
 * provided each referenced FullListBean, LadderPrice, MultiPrice and GoodsInfoMsg object is itself
 * serializable at run time.
 */
package com.daltaro.guoling.bean.goods;

import com.daltaro.guoling.bean.base.LadderPrice;
import com.daltaro.guoling.bean.cart_bean.MultiPrice;
import com.daltaro.guoling.bean.home_bean.FullListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-null field, so a list stored here whose elements are not
 * Serializable makes writeObject throw NotSerializableException.
 */
public class PlaceGoods implements Serializable {
    private String activityOnlineDiscountInfo;
    /**
     * GoodsInfoMsg has no import, so it resolves to a type in this same package.
     */
    private List<GoodsInfoMsg> activity_combination_info;
    private int basketStatus;
    private int basketType;
    /**
     * Held apart from quantity; nothing in this class keeps the two consistent.
     */
    private double cartNumber; // 加车单数量
    private double discountPrice;
    private double discountPrice2;
    /**
     * Not computed here from discountPrice and cartNumber; with discountPrice 3 and cartNumber 2
     * it stays 0 until setDiscount_subtotal(6) is called.
     */
    private double discount_subtotal; // 优惠后小计
    private String expirationDate;
    private FullListBean full_combination;
    private List<GiftGoods> giftGoodsViews;
    private List<GoodsLabelsBean> goodsLabels;
    /**
     * Typed as List<LadderPrice> here and in the setter, but the getter hands it out as List<?>.
     */
    private List<LadderPrice> goodsLadders;
    private List<String> goodsTag;
    private int id;
    /**
     * An int rather than a boolean, so any value is stored; no code here reads it as a flag.
     */
    private int isUpdateNumber;
    private String manufacturerName;
    /**
     * Quantity bounds such as minimum, restrictBuyNumber, packages and piece are doubles with no
     * checks, so a minimum above restrictBuyNumber, a negative value or a fractional count is
     * stored as given; enforcing them is left to callers.
     */
    private double minimum;
    private List<MultiPrice> multiPrice;
    private String name;
    private double packages;
    private double piece;
    private double price;
    private String productionDate;
    private double quantity;
    private String reportUrl;
    private double restrictBuyNumber;
    private double sellingPrice;
    private String specification;
    private String thumbnail;

    public String getActivityOnlineDiscountInfo() {
        return activityOnlineDiscountInfo;
    }

    /**
     * Returns the stored list itself, null until set; changes made through it change this object.
     */
    public List<GoodsInfoMsg> getActivity_combination_info() {
        return activity_combination_info;
    }

    public int getBasketStatus() {
        return basketStatus;
    }

    public int getBasketType() {
        return basketType;
    }

    public double getCartNumber() {
        return cartNumber;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getDiscountPrice2() {
        return discountPrice2;
    }

    public double getDiscount_subtotal() {
        return discount_subtotal;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public FullListBean getFull_combination() {
        return full_combination;
    }

    public List<GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    /**
     * The wildcard return means a caller reading elements gets Object and must cast to
     * LadderPrice; the elements of a list passed through setGoodsLadders are typed LadderPrice.
     */
    public List<?> getGoodsLadders() {
        return goodsLadders;
    }

    public int getId() {
        return id;
    }

    public int getIsUpdateNumber() {
        return isUpdateNumber;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public double getMinimum() {
        return minimum;
    }

    public List<MultiPrice> getMultiPrice() {
        return multiPrice;
    }

    public String getName() {
        return name;
    }

    public double getPackages() {
        return packages;
    }

    public double getPiece() {
        return piece;
    }

    public double getPrice() {
        return price;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public double getRestrictBuyNumber() {
        return restrictBuyNumber;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getSpecification() {
        return specification;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setActivityOnlineDiscountInfo(String activityOnlineDiscountInfo) {
        this.activityOnlineDiscountInfo = activityOnlineDiscountInfo;
    }

    /**
     * Stores the reference, not a copy, so the caller and this object share one list.
     */
    public void setActivity_combination_info(List<GoodsInfoMsg> activity_combination_info) {
        this.activity_combination_info = activity_combination_info;
    }

    public void setBasketStatus(int basketStatus) {
        this.basketStatus = basketStatus;
    }

    public void setBasketType(int basketType) {
        this.basketType = basketType;
    }

    public void setCartNumber(double cartNumber) {
        this.cartNumber = cartNumber;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPrice2(double discountPrice2) {
        this.discountPrice2 = discountPrice2;
    }

    public void setDiscount_subtotal(double discount_subtotal) {
        this.discount_subtotal = discount_subtotal;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Replaces the single combination object; passing null clears it.
     */
    public void setFull_combination(FullListBean full_combination) {
        this.full_combination = full_combination;
    }

    public void setGiftGoodsViews(List<GiftGoods> giftGoodsViews) {
        this.giftGoodsViews = giftGoodsViews;
    }

    public void setGoodsLabels(List<GoodsLabelsBean> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    public void setGoodsLadders(List<LadderPrice> goodsLadders) {
        this.goodsLadders = goodsLadders;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUpdateNumber(int isUpdateNumber) {
        this.isUpdateNumber = isUpdateNumber;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMultiPrice(List<MultiPrice> multiPrice) {
        this.multiPrice = multiPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackages(double packages) {
        this.packages = packages;
    }

    public void setPiece(double piece) {
        this.piece = piece;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setRestrictBuyNumber(double restrictBuyNumber) {
        this.restrictBuyNumber = restrictBuyNumber;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * GiftGoods carries a top-level purchaseQuantity and giveawayQuantity alongside a numberRule
     * list of further pairs of the same two counts; no code here picks between them or computes a
     * giveaway from a purchased count.
     */
    public static class GiftGoods implements Serializable{
        private double giftPrice;
        private int giveawayQuantity;
        private int id;
        private String name;
        private List<NumberRuleBean> numberRule;
        /**
         * offlineGifts and type are int codes stored with no range check.
         */
        private int offlineGifts;
        private int purchaseQuantity;
        private String remark;
        private String specification;
        private int type;

        public double getGiftPrice() {
            return giftPrice;
        }

        public int getGiveawayQuantity() {
            return giveawayQuantity;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Null until setNumberRule is called; an empty list and null are different states a caller
         * must both handle.
         */
        public List<NumberRuleBean> getNumberRule() {
            return numberRule;
        }

        public int getOfflineGifts() {
            return offlineGifts;
        }

        public int getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public String getRemark() {
            return remark;
        }

        public String getSpecification() {
            return specification;
        }

        public int getType() {
            return type;
        }

        public void setGiftPrice(double giftPrice) {
            this.giftPrice = giftPrice;
        }

        public void setGiveawayQuantity(int giveawayQuantity) {
            this.giveawayQuantity = giveawayQuantity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumberRule(List<NumberRuleBean> numberRule) {
            this.numberRule = numberRule;
        }

        public void setOfflineGifts(int offlineGifts) {
            this.offlineGifts = offlineGifts;
        }

        public void setPurchaseQuantity(int purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Each rule is only a pair of ints; purchaseQuantity 10 with giveawayQuantity 1 is stored
         * as those two numbers, and nothing in this class applies it to a quantity.
         */
        public static class NumberRuleBean implements Serializable{
            private int giveawayQuantity;
            private int purchaseQuantity;

            public int getGiveawayQuantity() {
                return giveawayQuantity;
            }

            public int getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setGiveawayQuantity(int giveawayQuantity) {
                this.giveawayQuantity = giveawayQuantity;
            }

            public void setPurchaseQuantity(int purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }
        }
    }

    /**
     * Shape matches OrderGoods.GoodsLabelsBean, yet the two are distinct types, so labels from an
     * OrderGoods must be copied field by field into this type before they can go into
     * setGoodsLabels.
     */
    public static class GoodsLabelsBean implements Serializable{
        private int goodsId;
        private int id;
        private int type;

        public int getGoodsId() {
            return goodsId;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
