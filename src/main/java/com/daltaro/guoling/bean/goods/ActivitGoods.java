/*
 * ActivitGoods holds one activity-promotion product and supplies it to callers through the IGood
 * interface. Most IGood methods return a field unchanged. Three of them put in a default instead.
 * getMaxNum turns a negative purchase limit into a very large number. getMiddleNum turns a
 * non-positive package count into 1. getPieceNum raises a piece count below 1 to 1. Several fields
 * can be read through two methods, an IGood one and a plain getter. These pairs read the same
 * field, so a setter changes what both of them return.
 */
package com.daltaro.guoling.bean.goods;

public class ActivitGoods implements IGood {
    /*
    *  artNo: string
      goods_id: int
      name: string
      stock_num: float
      price: float
      piece_num: int
      min_num: int
      max_num: int
      pic: string
      spec: string
      * packages: int
    retail_price: float
    manufacturer_name: string
    expiration_date: string
    thumbnail: string
    original: string
    piece: number
    dosage_form: string
    serial_number: string
    article_number: string
    unit: string
    type: int
    is_zbz: int        // 1 是， 2 否
    status: int    //  1有货  2 缺货   3 暂时缺货
    * */

    private int id;
    private int status;// //  1有货  2 缺货   3 暂时缺货
    private String name;
//活动商品专有属性====================start
    private int restriction;
    private String msg;
    /**
     * Returned unchanged by the IGood method getCartBasketType.
     */
    private int cartBasketType;
    private int restrictNumber;
    private double couponAfterPrice;

    private double minimum;
    private int isInCart; // 是否加入购物车（0，否 1是）
    /**
     * promotionType() and getPromotionType() both read this field.
     */
    private int promotionType; //这个参数可以用来控制是否显示原价
    /**
     * Returned unchanged by the IGood method isPriceEnable. The class never derives it from other
     * fields.
     */
    private boolean priceEnable;
    //活动商品专有属性====================end

    private double maxBuyNumber;//最大购买数量
    private String articleNumber;
    private String dosageForm;

    private String serialNumber;

    private String specification;

    private String img;

    private int is_zbz; // 1 是， 2 否

    /**
     * getDateTime and getExpirationDate both return this string.
     */
    private String expirationDate;//过期日期
    /**
     * getStockNum reports this value to IGood callers, and getQuantity returns the same value.
     */
    private double quantity;
    private String manufacturerName; //厂商名

    /**
     * getPiece returns this value as stored. getPieceNum raises anything below 1 to 1.
     */
    private double piece;

    private double preferentialPercent;


 //   营销流转
    private double sellingPrice; //销售价格
    private double retailPrice; //零售价格
    private String licenseNumber; //批准文号 athorized_num--营销流转
    private String marketingAuthorizationHolder; // 上市许可持有人
    /**
     * getPackages returns the raw int. getMiddleNum gives back 1 in place of zero or a negative
     * value.
     */
    private int packages; //包

    private String unit;

    /**
     * stepValue() and getStepValue() both read this field.
     */
    private double stepValue;//步长

    private int maxDiscount;
    /**
     * promotionMaximum() and getPromotionMaximum() both return this value.
     */
    private double promotionMaximum;
    /**
     * Only the plain getter and setter reach this field. No IGood method returns it.
     */
    private double promotionMaximumNew;

    @Override
    public int Restriction() {
        // Returns the same field as getRestriction, so both methods always agree.
        return restriction;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    @Override
    public double getBuyMax() {
        // Returns maxBuyNumber as stored, with no default. A negative limit passes through here
        // unchanged, while getMaxNum would replace it.
        return maxBuyNumber;
    }

    @Override
    public String getBuyPrice() {
        // Concatenation formats the double with Double.toString. For example, 12.5 becomes "12.5"
        // and 12 becomes "12.0". From 10^7 upward the result uses exponent form, so 12345678
        // becomes "1.2345678E7".
        return sellingPrice + "";
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    public double getCouponAfterPrice() {
        return couponAfterPrice;
    }

    @Override
    public String getDateTime() {
        // Gives IGood callers the expiration date under a general date name, with no parsing or
        // formatting.
        return expirationDate;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    @Override
    public int getGoodsId() {
        // Returns the same id as getId.
        return id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getImg() {
        return img;
    }

    public int getIsInCart() {
        return isInCart;
    }

    @Override
    public int getIs_zbz() {
        return is_zbz;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getMarketingAuthorizationHolder() {
        return marketingAuthorizationHolder;
    }

    public double getMaxBuyNumber() {
        return maxBuyNumber;
    }

    public int getMaxDiscount() {
        return maxDiscount;
    }

    // 负数表示不限购
    @Override
    public double getMaxNum() {
        // Worked cases: maxBuyNumber of -1 gives 999999999, 20 gives 20, and 0 gives 0. Zero is
        // not negative, so it is kept.
        return maxBuyNumber < 0 ? 999999999 : maxBuyNumber;
    }

    @Override
    public double getMiddleNum() {
        // Worked cases: packages of 0 or -3 give 1, and 12 gives 12.0. Callers therefore never get
        // zero from this method.
        return packages <= 0 ? 1 : packages;
    }

    @Override
    public double getMinNum() {
        // Unlike getMiddleNum and getPieceNum, this method returns minimum with no default, so an
        // unset value comes back as 0.0.
        return minimum;
    }

    public double getMinimum() {
        return minimum;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getPackages() {
        return packages;
    }

    public double getPiece() {
        return piece;
    }

    @Override
    public double getPieceNum() {
        // Worked cases: piece of 0 or 0.5 gives 1, and 10 gives 10. The result is never below 1.
        return piece < 1 ? 1 : piece;
    }

    public double getPreferentialPercent() {
        return preferentialPercent;
    }

    public double getPromotionMaximum() {
        return promotionMaximum;
    }

    public double getPromotionMaximumNew() {
        return promotionMaximumNew;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public double getQuantity() {
        return quantity;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    public int getRestrictNumber() {
        return restrictNumber;
    }

    public int getRestriction() {
        return restriction;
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

    @Override
    public String getSpecification() {
        return specification;
    }

    public int getStatus() {
        return status;
    }

    public double getStepValue() {
        return stepValue;
    }

    @Override
    public double getStockNum() {
        // IGood calls this stock, and it reads the quantity field.
        return quantity;
    }

    @Override
    public double promotionMaximum() {
        // Returns the same value as getPromotionMaximum.
        return promotionMaximum;
    }

    @Override
    public int promotionType() {
        // Returns the same value as getPromotionType.
        return promotionType;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public void setCartBasketType(int cartBasketType) {
        this.cartBasketType = cartBasketType;
    }

    public void setCouponAfterPrice(double couponAfterPrice) {
        this.couponAfterPrice = couponAfterPrice;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsInCart(int isInCart) {
        this.isInCart = isInCart;
    }

    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setMarketingAuthorizationHolder(String marketingAuthorizationHolder) {
        this.marketingAuthorizationHolder = marketingAuthorizationHolder;
    }

    public void setMaxBuyNumber(double maxBuyNumber) {
        this.maxBuyNumber = maxBuyNumber;
    }

    public void setMaxDiscount(int maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackages(int packages) {
        this.packages = packages;
    }

    public void setPiece(double piece) {
        this.piece = piece;
    }

    public void setPreferentialPercent(double preferentialPercent) {
        this.preferentialPercent = preferentialPercent;
    }

    public void setPriceEnable(boolean priceEnable) {
        this.priceEnable = priceEnable;
    }

    public void setPromotionMaximum(double promotionMaximum) {
        this.promotionMaximum = promotionMaximum;
    }

    public void setPromotionMaximumNew(double promotionMaximumNew) {
        this.promotionMaximumNew = promotionMaximumNew;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRestrictNumber(int restrictNumber) {
        this.restrictNumber = restrictNumber;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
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

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStepValue(double stepValue) {
        this.stepValue = stepValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public double stepValue() {
        // Returns the same value as getStepValue.
        return stepValue;
    }
}
