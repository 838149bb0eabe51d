/*
 * Carries the data of one goods line in an order as plain fields with paired getters and setters,
 * plus nested types for the line's gift entries and its labels. No method computes, validates or
 * converts anything, so prices, subtotals and paid or payable amounts hold only what the caller
 * last set. List fields are stored and returned by reference, so editing a list passed in or
 * handed back changes this object's state. Numeric fields start at 0 and object fields at null
 * until set.
 */
package com.daltaro.guoling.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested GoodsLabelsBean implements Serializable; OrderGoods and GiveView do not, so an
 * OrderGoods cannot pass through Java object serialization as it stands even though its labels
 * can.
 */
public class OrderGoods {
    /**
     * Money and quantity fields are doubles, so fractional quantities are held and sums carry
     * floating-point rounding, for example 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double accountAmount;
    private double deliveryQuantity;
    private double discountPrice;
    /**
     * Held apart from discountPrice; nothing in this class keeps the two in step, and subtotal and
     * subtotal2 are likewise independent.
     */
    private double discountPrice2;
    /**
     * Dates and times stay raw strings with no parsing or format check, so empty, null or
     * malformed text is accepted and only a reader of the value can reject it.
     */
    private String expirationDate;
    private String expirationTime;
    private List<GiveView> giveaways;//赠品活动
    private List<GoodsLabelsBean> goodsLabels;
    /**
     * The int codes id, orderType, status and type take any value with no range check; an unset
     * one reads as 0, the same as an explicit 0.
     */
    private int id;
    private String manufacturerName;
    private String name;
    private int orderType;
    private double paidAmount;
    private double payableAmount;
    private String picture;
    private String productionDate;
    private double quantity;
    private int relationId;
    private String reportUrl;
    private double sellingPrice;
    private String specification;
    private int status;
    /**
     * Not computed from sellingPrice and quantity here; a price of 2.5 and quantity 4 leave
     * subtotal at 0 until setSubtotal(10) is called.
     */
    private double subtotal;
    private double subtotal2;
    private int type;

    public double getAccountAmount() {
        return accountAmount;
    }

    public double getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getDiscountPrice2() {
        return discountPrice2;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    /**
     * Returns the stored list itself, or null if setGiveaways was never called, so callers need a
     * null check before iterating.
     */
    public List<GiveView> getGiveaways() {
        return giveaways;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public int getId() {
        return id;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getName() {
        return name;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getPicture() {
        return picture;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getSpecification() {
        return specification;
    }

    public int getStatus() {
        return status;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getSubtotal2() {
        return subtotal2;
    }

    public int getType() {
        return type;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setDeliveryQuantity(double deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPrice2(double discountPrice2) {
        this.discountPrice2 = discountPrice2;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getGiveaways.
     */
    public void setGiveaways(List<GiveView> giveaways) {
        this.giveaways = giveaways;
    }

    public void setGoodsLabels(List<GoodsLabelsBean> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setSubtotal2(double subtotal2) {
        this.subtotal2 = subtotal2;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 赠品信息
     */
    public class GiveView {
        /**
         * GiveView is a non-static inner class, so each instance holds a hidden reference to an
         * enclosing OrderGoods and must be made from one, as in order.new GiveView(); the static
         * GoodsLabelsBean needs no such outer object.
         */
        private String giftName;
        private int giftNumber;
        private double giftPrice;//赠品单价
        private int relationId;

        public String getGiftName() {
            return giftName;
        }

        public int getGiftNumber() {
            return giftNumber;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public int getRelationId() {
            return relationId;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftNumber(int giftNumber) {
            this.giftNumber = giftNumber;
        }

        public void setGiftPrice(double giftPrice) {
            this.giftPrice = giftPrice;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }
    }

    /**
     * Same fields as PlaceGoods.GoodsLabelsBean but a distinct type, so a list of one cannot be
     * assigned to a field typed with the other without copying each element.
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
