/*
 * Models one flash-sale session as a serializable tree: the session carries its times and server
 * status, then a list of goods types, each wrapping a Result that holds the goods list. Reaching
 * the goods means walking getTypeList, then getResult, then getGoodsList. None of these levels is
 * given a default, so any of them may be null. Two fields are transient and live only in the app
 * while the object is in use: the session's localStatus and each goods' clickTime. Java
 * serialization drops both, so a copy restored that way reads 0 for them.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A flash-sale session: times (server clock now, start, end), status and its goods by type.
 * localStatus is the state the app computes while counting down.
 */
public class SeckillItem implements Serializable {
    private String time;
    /**
     * Start and end are strings while now is a long, so comparing the session window with now
     * requires parsing these strings first.
     */
    private String startTime;
    private String endTime;
    private long now;
    /**
     * Status as sent by the server; the app's own computed state goes in localStatus, so updating
     * one never changes the other.
     */
    private int status;
    private List<TypeItem> typeList;

    private transient int localStatus;

    public int getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TypeItem> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeItem> typeList) {
        this.typeList = typeList;
    }

    /**
     * A goods type of the session (type 1 ...) with its goods.
     */
    public static class TypeItem implements Serializable {
        /**
         * The type number is stored as sent; nothing here checks it against a fixed set.
         */
        private int type;
        private Result result;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    /**
     * The goods of one type.
     */
    public static class Result implements Serializable {
        private List<Goods> goodsList;

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<Goods> goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * A flash-sale goods. cartBasketStatus: 0 not in cart, 1 in cart, 2 being added; clickTime is
     * when it was last tapped (server clock).
     */
    public static class Goods implements Serializable {
        /**
         * The only public field in this class, read and written directly because it has no getter
         * or setter.
         */
        public int isShowPrice;
        /**
         * A long, while flashSaleInfoId is an int, so the two ids cannot be mixed without a cast.
         */
        private long goodsId;
        private int flashSaleInfoId;
        private String name;
        private String picture;
        private String specification;
        private String manufacturerName;
        private String expirationDate;
        /**
         * Both prices are doubles, so display code must round them itself; for example, 0.1 plus
         * 0.2 gives 0.30000000000000004.
         */
        private double price;
        private double originalPrice;
        /**
         * Quantity and maximum are doubles, so fractional amounts pass through; nothing here ties
         * quantity to the maximum.
         */
        private double quantity;
        private double maximum;
        private int legalityStatus;
        private int goingStatus;
        /**
         * The setter accepts any int, not only the three values described above.
         */
        private int cartBasketStatus;
        private transient long clickTime;

        public long getClickTime() {
            return clickTime;
        }

        public void setClickTime(long clickTime) {
            this.clickTime = clickTime;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public int getFlashSaleInfoId() {
            return flashSaleInfoId;
        }

        public void setFlashSaleInfoId(int flashSaleInfoId) {
            this.flashSaleInfoId = flashSaleInfoId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public double getMaximum() {
            return maximum;
        }

        public void setMaximum(double maximum) {
            this.maximum = maximum;
        }

        public int getLegalityStatus() {
            return legalityStatus;
        }

        public void setLegalityStatus(int legalityStatus) {
            this.legalityStatus = legalityStatus;
        }

        public int getGoingStatus() {
            return goingStatus;
        }

        public void setGoingStatus(int goingStatus) {
            this.goingStatus = goingStatus;
        }

        public int getCartBasketStatus() {
            return cartBasketStatus;
        }

        public void setCartBasketStatus(int cartBasketStatus) {
            this.cartBasketStatus = cartBasketStatus;
        }
    }
}
