/*
 * Models one combination-sale reply as a serializable tree: a header with an advertisement
 * picture, a description and two timestamps, then a list of goods that each carry their own list
 * of pictures. The goods type also implements IGood, so the buy dialog reads it through interface
 * methods. Most of these pass a field straight through, but a few apply defaults on every read:
 * the image comes from the first picture, non-positive package counts and piece counts below one
 * become 1, and a negative maximum becomes 999999999. Setters store values unchanged and nothing
 * is computed ahead of time.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.bean.goods.IGood;

import java.io.Serializable;
import java.util.List;

/**
 * A combination sale: its info and goods.
 */
public class RelationDetail implements Serializable {
    /**
     * Neither field is given a default, so a reply without the header or the goods leaves null
     * here, and readers must check before walking the tree.
     */
    private CombinationSaleInfoBean combinationSaleInfo;
    private List<GoodsListBean> goodsList;

    public CombinationSaleInfoBean getCombinationSaleInfo() {
        return combinationSaleInfo;
    }

    public void setCombinationSaleInfo(CombinationSaleInfoBean combinationSaleInfo) {
        this.combinationSaleInfo = combinationSaleInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The combination sale itself: its picture, text and end (with the server clock).
     */
    public static class CombinationSaleInfoBean implements Serializable {
        private String appAdvertisementPictureUrl;
        private String description;
        /**
         * Both values share one clock, so their difference is the time left: endDate 5000 and
         * systemCurrentTime 2000 leave 3000 in the same unit. Nothing here checks that endDate
         * comes later, so a sale that has already ended gives a negative difference.
         */
        private long endDate;
        private long systemCurrentTime;
        public String getAppAdvertisementPictureUrl() {
            return appAdvertisementPictureUrl;
        }

        public void setAppAdvertisementPictureUrl(String appAdvertisementPictureUrl) {
            this.appAdvertisementPictureUrl = appAdvertisementPictureUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public long getSystemCurrentTime() {
            return systemCurrentTime;
        }

        public void setSystemCurrentTime(long systemCurrentTime) {
            this.systemCurrentTime = systemCurrentTime;
        }
    }

    /**
     * A goods of the combination, buyable through the buy dialog (IGood): the picture is the first
     * of list, the limits follow the same rules as the activity goods.
     */
    public static class GoodsListBean implements IGood, Serializable {
        private int goodsId;
        private String name;
        private String specification;
        private String manufacturerName;
        private String marketingAuthorizationHolder;
        private String expirationDate;
        /**
         * Kept as text and returned unchanged by getBuyPrice, whereas retailPrice is a double; any
         * parsing of this price happens in the caller.
         */
        private String sellingPrice;
        private double retailPrice;
        private double stockNum;
        private String unit;
        private int cartBasketType;
        private boolean priceEnable;
        private int restriction;
        /**
         * Raw limit from the reply; getBuyMax returns it as is, while getMaxNum swaps a negative
         * value for 999999999.
         */
        private double maxBuyNumber;
        private double minimum;
        /**
         * Both counts are read raw by their getters but defaulted by getMiddleNum and getPieceNum,
         * which use different cut-offs.
         */
        private double packages;
        private double piece;
        private double stepValue;
        private int is_zbz;
        private int promotionType;
        private double promotionMaximum;
        /**
         * May be null or empty; getImg treats both cases the same and only looks at the first
         * entry.
         */
        private List<PictureBean> list;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getMarketingAuthorizationHolder() {
            return marketingAuthorizationHolder;
        }

        public void setMarketingAuthorizationHolder(String marketingAuthorizationHolder) {
            this.marketingAuthorizationHolder = marketingAuthorizationHolder;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public double getStockNum() {
            return stockNum;
        }

        public void setStockNum(double stockNum) {
            this.stockNum = stockNum;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getCartBasketType() {
            return cartBasketType;
        }

        public void setCartBasketType(int cartBasketType) {
            this.cartBasketType = cartBasketType;
        }

        public boolean isPriceEnable() {
            return priceEnable;
        }

        public void setPriceEnable(boolean priceEnable) {
            this.priceEnable = priceEnable;
        }

        public int getRestriction() {
            return restriction;
        }

        public void setRestriction(int restriction) {
            this.restriction = restriction;
        }

        public double getMaxBuyNumber() {
            return maxBuyNumber;
        }

        public void setMaxBuyNumber(double maxBuyNumber) {
            this.maxBuyNumber = maxBuyNumber;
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

        public double getStepValue() {
            return stepValue;
        }

        public void setStepValue(double stepValue) {
            this.stepValue = stepValue;
        }

        public int getIs_zbz() {
            return is_zbz;
        }

        public void setIs_zbz(int is_zbz) {
            this.is_zbz = is_zbz;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public double getPromotionMaximum() {
            return promotionMaximum;
        }

        public void setPromotionMaximum(double promotionMaximum) {
            this.promotionMaximum = promotionMaximum;
        }

        public List<PictureBean> getList() {
            return list;
        }

        public void setList(List<PictureBean> list) {
            this.list = list;
        }

        /**
         * Same value as getRestriction, exposed under the name the interface requires.
         */
        @Override
        public int Restriction() {
            return restriction;
        }

        /**
         * Hands the interface the string selling price, so a null or non-numeric value reaches the
         * caller unchanged.
         */
        @Override
        public String getBuyPrice() {
            return sellingPrice;
        }

        /**
         * Unlike getMaxNum, returns the limit without the negative-value default, so a -1 here
         * stays -1.
         */
        @Override
        public double getBuyMax() {
            return maxBuyNumber;
        }

        /**
         * Null when the picture list is null or empty; otherwise the first picture's thumbnail,
         * which may itself be null. Later pictures and the full-size url are never read.
         */
        @Override
        public String getImg() {
            return list == null || list.isEmpty() ? null : list.get(0).getThumbnail();
        }

        @Override
        public String getDateTime() {
            return expirationDate;
        }

        /**
         * Any value at or below zero becomes 1, so 0 gives 1 and -2 gives 1, while a positive
         * fraction such as 0.5 is kept.
         */
        @Override
        public double getMiddleNum() {
            return packages <= 0 ? 1 : packages;
        }

        /**
         * The cut-off is below one rather than at or below zero, so 0.5 becomes 1 here even though
         * getMiddleNum would keep 0.5; 3 stays 3.
         */
        @Override
        public double getPieceNum() {
            return piece < 1 ? 1 : piece;
        }

        /**
         * No default is applied: a missing minimum reads as 0.
         */
        @Override
        public double getMinNum() {
            return minimum;
        }

        /**
         * Only negative values are replaced: -1 gives 999999999, while 0 stays 0 and 20 stays 20.
         */
        @Override
        public double getMaxNum() {
            return maxBuyNumber < 0 ? 999999999 : maxBuyNumber;
        }

        /**
         * This and the next two methods return the promotion fields unchanged, with no default
         * applied.
         */
        @Override
        public int promotionType() {
            return promotionType;
        }

        @Override
        public double promotionMaximum() {
            return promotionMaximum;
        }

        @Override
        public double stepValue() {
            return stepValue;
        }
    }

    /**
     * A picture of a goods.
     */
    public static class PictureBean implements Serializable {
        /**
         * GoodsListBean.getImg reads only the thumbnail of the first picture.
         */
        private String thumbnail;
        private String url;
        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
