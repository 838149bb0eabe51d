/*
 * CollectionGoods holds one product record. It has names, prices, stock status, purchase limits,
 * packaging and labels, and a list of ListBean media entries. The class has no logic. Each field
 * has one getter and one setter that store and return values unchanged. The sample above uses
 * snake_case keys, while the fields use camelCase names. Some sample keys, such as
 * pieces_per_case, have no matching field. Object fields start as null. The list, label and
 * tiered-pricing fields hold whatever reference is passed to their setters, so changes made
 * through a returned list affect this object.
 */
package com.daltaro.guoling.bean.goods;

import java.util.List;

public class CollectionGoods {
    /*
    [
        {
            "code": 0,
            "msg": "ok",
            "data": [
                {
                    "id": 1049,
                    "article_number": 100100,
                    "name": "西药大王商品3_1",
                    "retail_price": 1500,
                    "manufacturer_name": "西药大王",
                    "manufacturer_short_name": "西药大王",
                    "certificate_code_expiration_date": "2021-10-01",
                    "thumbnail": "",
                    "original": "",
                    "pieces_per_case": 1,
                    "dosage_form": "1",
                    "serial_number": "",
                    "unit_code": "箱",
                    "type": 2,
                    "herbal_medicine_type": 0,
                    "normal_goods_status": 1,
                    "special_sale_goods_status": 2,
                    "minimum_number_of_specified_purchases": 1,
                    "required_quantity": 0,
                    "is_special_offer": 0,
                    "pharmacy_id": 652,
                    "marketing_authorization_holder": ""
                }
            ]
        }
	]
    *
    * */
    private int category;
    private String type;
    /**
     * The sample response has no key for this flag. It is read through isChecked and written
     * through setChecked, and nothing in the class sets it.
     */
    private boolean checked;

    private int favoriteStatus;//商品是否可收藏/可用优惠券 0不可用，1 可用
    private String name;
    private double marketPrice;//市场价
    private String manufacturerName;
    private double initializeSellingPrice;//购物车销售起始价格
    private double sellingPrice;

    private int normalGoodsStatus;//普通价格状态 1有货  2 缺货   3 暂时缺货
    private int specialSaleGoodsStatus;//普通 特价状态 1有货  2 缺货   3 暂时缺货

    /**
     * Stored as a double here. No accessor replaces zero or a negative value with a default.
     */
    private double packages;
    private int chineseHerb;
    private int brandId;
    private String brandName;
    private String pinyin;//首字母
    private int gift;//0否，1是
    private int id;
    private String manufacturerShortName;
    /**
     * minimum and maximum are stored independently. For example, a minimum of 5 with a maximum of
     * 3 is accepted as it is.
     */
    private double minimum;
    private double maximum;
    private String expirationDate;
    /**
     * Stays null until setLabel is called. getLabel then returns the very list that was passed in.
     */
    private List<String> label;
    private double piece;
    /**
     * An int, which matches the sample's numeric article_number value of 100100.
     */
    private int articleNumber;
    private double retailPrice;
    private int hasVideo; // 是否有视频
    /**
     * An int, whereas minimum is a double. The two limits are never compared or converted into
     * each other here.
     */
    private int initializeMinimum;//购物车起售数量
    private String dosageForm;
    private String marketingAuthorizationHolder;
    private String serialNumber;
    private String specification;
    private double quantity;
    /**
     * Each tier is kept as a plain string. Nothing in the class parses the tiers into numbers.
     */
    private List<String> tieredPricingList;//阶梯定价
    /**
     * Stored as an int, so a value that is not a number cannot be held in this field.
     */
    private int licenseNumber;
    private String unit;
    private int cartBasketType;//优惠券 ，0 普通券， 1礼物券

    public int getArticleNumber() {
        return articleNumber;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * The line break before the parentheses is allowed in Java. This is an ordinary getter for
     * cartBasketType.
     */
    public int getCartBasketType
            () {
        return cartBasketType;
    }

    public int getCategory() {
        return category;
    }

    public int getChineseHerb() {
        return chineseHerb;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public int getGift() {
        return gift;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public int getId() {
        return id;
    }

    public int getInitializeMinimum() {
        return initializeMinimum;
    }

    public double getInitializeSellingPrice() {
        return initializeSellingPrice;
    }

    /**
     * Returns the stored reference without a copy, so changes made by a caller also change this
     * object's labels.
     */
    public List<String> getLabel() {
        return label;
    }

    public int getLicenseNumber() {
        return licenseNumber;
    }

    /**
     * Reads the list field declared below the setters. It returns null until setList is called.
     */
    public List<CollectionGoods.ListBean> getList() {
        return list;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getManufacturerShortName() {
        return manufacturerShortName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getMarketingAuthorizationHolder() {
        return marketingAuthorizationHolder;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getMinimum() {
        return minimum;
    }

    public String getName() {
        return name;
    }

    public int getNormalGoodsStatus() {
        return normalGoodsStatus;
    }

    public double getPackages() {
        return packages;
    }

    public double getPiece() {
        return piece;
    }

    public String getPinyin() {
        return pinyin;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getSpecialSaleGoodsStatus() {
        return specialSaleGoodsStatus;
    }

    public String getSpecification() {
        return specification;
    }

    public List<String> getTieredPricingList() {
        return tieredPricingList;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * A boolean getter uses the is prefix, so this flag has no getChecked method.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setArticleNumber(int articleNumber) {
        this.articleNumber = articleNumber;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCartBasketType(int cartBasketType) {
        this.cartBasketType = cartBasketType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChineseHerb(int chineseHerb) {
        this.chineseHerb = chineseHerb;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitializeMinimum(int initializeMinimum) {
        this.initializeMinimum = initializeMinimum;
    }

    public void setInitializeSellingPrice(double initializeSellingPrice) {
        this.initializeSellingPrice = initializeSellingPrice;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list are seen through getLabel.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setLicenseNumber(int licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Stores the given reference. Passing null makes getList return null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setManufacturerShortName(String manufacturerShortName) {
        this.manufacturerShortName = manufacturerShortName;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMarketingAuthorizationHolder(String marketingAuthorizationHolder) {
        this.marketingAuthorizationHolder = marketingAuthorizationHolder;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalGoodsStatus(int normalGoodsStatus) {
        this.normalGoodsStatus = normalGoodsStatus;
    }

    public void setPackages(double packages) {
        this.packages = packages;
    }

    public void setPiece(double piece) {
        this.piece = piece;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSpecialSaleGoodsStatus(int specialSaleGoodsStatus) {
        this.specialSaleGoodsStatus = specialSaleGoodsStatus;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Keeps the caller's list reference, as setLabel does.
     */
    public void setTieredPricingList(List<String> tieredPricingList) {
        this.tieredPricingList = tieredPricingList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Java fields can be declared after the methods that use them, so this placement does not
     * affect getList or setList.
     */
    private List<CollectionGoods.ListBean> list;

    /**
     * The doc comment between static and class is only a comment, so ListBean is a static nested
     * class. It can be created without a CollectionGoods instance.
     */
    public static /**
     * original : string
     * watermark : string
     * thumbnail : string
     * type : 1
     * relation_id : 1
     */

    class ListBean {
        private String original;
        private String watermark;
        private String thumbnail;
        /**
         * An int code. The sample gives it the value 1, and the class does not interpret it.
         */
        private int type;
        /**
         * Filled from a key that the sample shows as relation_id with the value 1. The field uses
         * the camelCase name.
         */
        private int relationId;

        public String getOriginal() {
            return original;
        }

        public int getRelationId() {
            return relationId;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getType() {
            return type;
        }

        public String getWatermark() {
            return watermark;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }

}
