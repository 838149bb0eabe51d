/*
 * Holds one goods item's catalogue, price, stock, promotion, group-buy and gift data, and exposes
 * part of it through IGood, so code written against that interface can read names, prices, images,
 * stock and purchase amounts without depending on this class. Most members are plain getters and
 * setters over private fields. A few IGood methods apply rules instead: getMaxNum replaces a
 * negative maximum, getMiddleNum and getPieceNum fall back when their fields are zero or negative,
 * and getImg chooses between the image list and the picture string. The nested Img type pairs a
 * thumbnail and a watermark string, and each of its getters falls back to the other. Java
 * serialization of an instance only succeeds if the objects held in its fields are serializable as
 * well.
 */
package com.daltaro.guoling.bean.goods;

import android.text.TextUtils;

import com.daltaro.guoling.bean.base.LadderPrice;
import com.daltaro.guoling.bean.home_bean.GoodsZkBean;

import java.io.Serializable;
import java.util.List;

/**
 * Several IGood methods are aliases for fields that also have their own getters: Restriction reads
 * restriction, getBuyMax reads maximum, getDateTime reads expirationDate, getStockNum reads
 * quantity, getGoodsId reads id, and promotionMaximum, promotionType and stepValue read the fields
 * of the same name. Changing one of these fields therefore changes both methods.
 */
public class Goods implements IGood, Serializable {
    private double ac_price;
    private int ac_type;
    private List<GoodsInfoMsg> activity_combination_info;
    private List<GoodsInfoMsg> activity_discount_info;
    private String after_discount_gift_price;
    private String after_discount_price;
    private int brandId;
    private String brandName;
    private int can_change_price;
    private double cartBasketCount;
    private int cartBasketType;
    private int category;
    private boolean check;   //是否选中
    private String combinationSaleDescription;  //组合销售描述
    private int combinationSaleId;
    private String combinationSaleName;
    private String combinationSaleStatus;  //组合销售状态
    private double couponDiscount; // 优惠金额
    private double couponDiscountPercent; // 优惠百分比
    private String couponMsg;
    /**
     * Boxed Double, so it stays null when never set, while the primitive couponDiscount and
     * couponDiscountPercent default to 0.
     */
    private Double couponPrice; // 优惠价格
    private String description;  //商品详情
    private String dosageForm;
    private String expirationDate;  //商品有效期
    private int expirationStatus;
    private int favoriteStatus;
    private int fixed_buy;
    private double franchisePrice;
    private String fullCombinationId;
    private String giftDesc;   //赠品描述
    /**
     * Gift items for this goods entry; left null unless setGiftGoodsViews is called.
     */
    private List<PlaceGoods.GiftGoods> giftGoodsViews;  //赠品的集合
    private double giftPrice;
    private String giftRule;      //赠品规则
    private List<String> goodsLabel;
    private String goodsRebateRule;
    private int goodsStatus;
    private List<String> goodsTag;
    private int goods_type;
    private int hasVideo;
    /**
     * Returned by both getId and the IGood method getGoodsId.
     */
    private int id;
    private int inVogueCoin;
    private String inVogueDesc;  //新款商品描述
    private int inVogueQuantity;
    private double initializeMinimum;
    private double initializeSellingPrice;
    private int is_zbz;
    private int itemSize;
    private List<String> label;
    private GoodsZkBean ladanInfo;   //商品折扣
    private String licenseNumber;
    /**
     * Image entries; getImg reads only the first one and falls back to picture when this is null
     * or empty.
     */
    private List<Img> list;
    private String logo;
    private String manufacturerName;
    private String manufacturerShortName;  // 生产厂家简称
    private String marketingAuthorizationHolder;
    /**
     * Raw purchase limit: getBuyMax and getMaximum return it unchanged, while getMaxNum treats a
     * negative value as unlimited.
     */
    private double maximum;
    private double minimum;
    private double mnum;
    private int ms_number;
    private int ms_quantity;
    private String name;
    private String origin;
    /**
     * Read by getMiddleNum, which substitutes 1 when this is zero or negative; getPieceNum also
     * falls back to that result.
     */
    private double packages;
    private String picture;  //图片
    /**
     * Read by getPieceNum, which falls back to getMiddleNum when this is zero or negative.
     */
    private double piece;
    private boolean priceEnable;
    private String productionDate;
    private DiffInfo promotionInfo;
    private double promotionMaximum;
    private double promotionMaximumNew;
    private String promotionPreTime;
    private double promotionPrice;
    private int promotionType;
    private int pt_buy_number_actual;
    private int pt_maximum;
    private int pt_minimum;
    private int pt_people_number;
    private int pt_people_number_actual;
    private int pt_people_number_virtual;
    private int pt_quantity_virtual;
    /**
     * Stock amount; IGood callers read it through getStockNum.
     */
    private double quantity;
    private int relationId;
    private int restriction;
    /**
     * Boxed like couponPrice, so it can be null when unset.
     */
    private Double retailPrice;
    private String salesmanCombinationMessage;
    private double salesman_price;
    /**
     * Kept as a string, and passed on as text by getBuyPrice.
     */
    private String sellingPrice;
    private boolean showCheck;//是否显示勾选
    private boolean showUnit;
    private String single_reduce_info;
    private boolean special_drugs;
    private String specification;
    private double stepValue;
    /**
     * Ladder-price tiers, stored and returned as given with no sorting or checks in this class.
     */
    private List<LadderPrice> tieredPricingList;   //阶梯价格
    private String unit;
    private String ybPrice;

    @Override
    public int Restriction() {
        return restriction;
    }

    public double getAc_price() {
        return ac_price;
    }

    public int getAc_type() {
        return ac_type;
    }

    public List<GoodsInfoMsg> getActivity_combination_info() {
        return activity_combination_info;
    }

    public List<GoodsInfoMsg> getActivity_discount_info() {
        return activity_discount_info;
    }

    public String getAfter_discount_gift_price() {
        return after_discount_gift_price;
    }

    public String getAfter_discount_price() {
        return after_discount_price;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    @Override
    public double getBuyMax() {
        return maximum;
    }

    @Override
    public String getBuyPrice() {
        // String concatenation turns a null sellingPrice into the text "null"; any other value
        // comes back as the same characters.
        return sellingPrice + "";
    }

    public int getCan_change_price() {
        return can_change_price;
    }

    public double getCartBasketCount() {
        return cartBasketCount;
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    public int getCategory() {
        return category;
    }

    public String getCombinationSaleDescription() {
        return combinationSaleDescription;
    }

    public int getCombinationSaleId() {
        return combinationSaleId;
    }

    public String getCombinationSaleName() {
        return combinationSaleName;
    }

    public String getCombinationSaleStatus() {
        return combinationSaleStatus;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getCouponDiscountPercent() {
        return couponDiscountPercent;
    }

    public String getCouponMsg() {
        return couponMsg;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    @Override
    public String getDateTime() {
        // Serves the expiry date under the interface name; identical to getExpirationDate.
        return expirationDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getExpirationStatus() {
        return expirationStatus;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public int getFixed_buy() {
        return fixed_buy;
    }

    public double getFranchisePrice() {
        return franchisePrice;
    }

    public String getFullCombinationId() {
        return fullCombinationId;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public List<PlaceGoods.GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public String getGiftRule() {
        return giftRule;
    }

    @Override
    public int getGoodsId() {
        return id;
    }

    public List<String> getGoodsLabel() {
        return goodsLabel;
    }

    public String getGoodsRebateRule() {
        return goodsRebateRule;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public List<String> getGoodsTag() {
        return goodsTag;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getImg() {
        // Checked first, so a non-empty list wins even when picture is also set, and only element
        // 0 is used.
        if (list != null && list.size() > 0) {
            // Img.getThumbnail falls back to the watermark, so a first entry with thumbnail "" and
            // watermark "w.jpg" yields "w.jpg"; if both are empty, that entry's watermark is
            // returned even when it is null.
            return list.get(0).getThumbnail();
        }
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(picture)) {
            return picture;
        }
        // Reached only when there is no list image and picture is empty, so callers get "" rather
        // than null in that case.
        return "";
    }

    public int getInVogueCoin() {
        return inVogueCoin;
    }

    public String getInVogueDesc() {
        return inVogueDesc;
    }

    public int getInVogueQuantity() {
        return inVogueQuantity;
    }

    public double getInitializeMinimum() {
        return initializeMinimum;
    }

    public double getInitializeSellingPrice() {
        return initializeSellingPrice;
    }

    @Override
    public int getIs_zbz() {
        return is_zbz;
    }

    public int getItemSize() {
        return itemSize;
    }

    public List<String> getLabel() {
        return label;
    }

    public GoodsZkBean getLadanInfo() {
        return ladanInfo;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public List<Img> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getManufacturerShortName() {
        return manufacturerShortName;
    }

    public String getMarketingAuthorizationHolder() {
        return marketingAuthorizationHolder;
    }

    // 负数时按不限购处理
    @Override
    public double getMaxNum() {
        // Zero is not negative, so maximum 0 stays 0; maximum -1 gives 9999999, and maximum 50
        // gives 50.
        return maximum < 0 ? 9999999 : maximum;
    }

    public double getMaximum() {
        return maximum;
    }

    @Override
    public double getMiddleNum() {
        // Worked values: packages 0 or -2 gives 1, packages 12 gives 12, packages 0.5 gives 0.5.
        return packages <= 0 ? 1 : packages;
    }

    @Override
    public double getMinNum() {
        // Unlike getMiddleNum and getPieceNum, this has no fallback, so an unset minimum comes
        // back as 0.
        return minimum;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMnum() {
        return mnum;
    }

    public int getMs_number() {
        return ms_number;
    }

    public int getMs_quantity() {
        return ms_quantity;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public double getPackages() {
        return packages;
    }

    public String getPicture() {
        return picture;
    }

    public double getPiece() {
        return piece;
    }

    @Override
    public double getPieceNum() {
        // Worked values: piece 100 gives 100; piece 0 with packages 10 gives 10; piece 0 with
        // packages 0 gives 1 through getMiddleNum.
        return piece <= 0 ? getMiddleNum() : piece;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public DiffInfo getPromotionInfo() {
        return promotionInfo;
    }

    public double getPromotionMaximum() {
        return promotionMaximum;
    }

    public double getPromotionMaximumNew() {
        return promotionMaximumNew;
    }

    public String getPromotionPreTime() {
        return promotionPreTime;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getPt_buy_number_actual() {
        return pt_buy_number_actual;
    }

    public int getPt_maximum() {
        return pt_maximum;
    }

    public int getPt_minimum() {
        return pt_minimum;
    }

    public int getPt_people_number() {
        return pt_people_number;
    }

    public int getPt_people_number_actual() {
        return pt_people_number_actual;
    }

    public int getPt_people_number_virtual() {
        return pt_people_number_virtual;
    }

    public int getPt_quantity_virtual() {
        return pt_quantity_virtual;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getRelationId() {
        return relationId;
    }

    public int getRestriction() {
        return restriction;
    }

    public Double getRetailPrice() {
        return retailPrice;
    }

    public String getSalesmanCombinationMessage() {
        return salesmanCombinationMessage;
    }

    public double getSalesman_price() {
        return salesman_price;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getSingle_reduce_info() {
        return single_reduce_info;
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    public double getStepValue() {
        return stepValue;
    }

    @Override
    public double getStockNum() {
        // Same value as getQuantity.
        return quantity;
    }

    public List<LadderPrice> getTieredPricingList() {
        return tieredPricingList;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public String getYbPrice() {
        return ybPrice;
    }

    public boolean isCheck() {
        return check;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public boolean isShowUnit() {
        return showUnit;
    }

    public boolean isSpecial_drugs() {
        return special_drugs;
    }

    @Override
    public double promotionMaximum() {
        return promotionMaximum;
    }

    @Override
    public int promotionType() {
        // Same value as getPromotionType, under the name IGood declares.
        return promotionType;
    }

    public void setAc_price(double ac_price) {
        this.ac_price = ac_price;
    }

    public void setAc_type(int ac_type) {
        this.ac_type = ac_type;
    }

    public void setActivity_combination_info(List<GoodsInfoMsg> activity_combination_info) {
        this.activity_combination_info = activity_combination_info;
    }

    public void setActivity_discount_info(List<GoodsInfoMsg> activity_discount_info) {
        this.activity_discount_info = activity_discount_info;
    }

    public void setAfter_discount_gift_price(String after_discount_gift_price) {
        this.after_discount_gift_price = after_discount_gift_price;
    }

    public void setAfter_discount_price(String after_discount_price) {
        this.after_discount_price = after_discount_price;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCan_change_price(int can_change_price) {
        this.can_change_price = can_change_price;
    }

    public void setCartBasketCount(double cartBasketCount) {
        this.cartBasketCount = cartBasketCount;
    }

    public void setCartBasketType(int cartBasketType) {
        this.cartBasketType = cartBasketType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Selection state kept on the item itself, so it is lost or shared wherever the same Goods
     * object is.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCombinationSaleDescription(String combinationSaleDescription) {
        this.combinationSaleDescription = combinationSaleDescription;
    }

    public void setCombinationSaleId(int combinationSaleId) {
        this.combinationSaleId = combinationSaleId;
    }

    public void setCombinationSaleName(String combinationSaleName) {
        this.combinationSaleName = combinationSaleName;
    }

    public void setCombinationSaleStatus(String combinationSaleStatus) {
        this.combinationSaleStatus = combinationSaleStatus;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponDiscountPercent(double couponDiscountPercent) {
        this.couponDiscountPercent = couponDiscountPercent;
    }

    public void setCouponMsg(String couponMsg) {
        this.couponMsg = couponMsg;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpirationStatus(int expirationStatus) {
        this.expirationStatus = expirationStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setFixed_buy(int fixed_buy) {
        this.fixed_buy = fixed_buy;
    }

    public void setFranchisePrice(double franchisePrice) {
        this.franchisePrice = franchisePrice;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public void setGiftGoodsViews(List<PlaceGoods.GiftGoods> giftGoodsViews) {
        this.giftGoodsViews = giftGoodsViews;
    }

    public void setGiftPrice(double giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftRule(String giftRule) {
        this.giftRule = giftRule;
    }

    public void setGoodsLabel(List<String> goodsLabel) {
        this.goodsLabel = goodsLabel;
    }

    public void setGoodsRebateRule(String goodsRebateRule) {
        this.goodsRebateRule = goodsRebateRule;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsTag(List<String> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInVogueCoin(int inVogueCoin) {
        this.inVogueCoin = inVogueCoin;
    }

    public void setInVogueDesc(String inVogueDesc) {
        this.inVogueDesc = inVogueDesc;
    }

    public void setInVogueQuantity(int inVogueQuantity) {
        this.inVogueQuantity = inVogueQuantity;
    }

    public void setInitializeMinimum(double initializeMinimum) {
        this.initializeMinimum = initializeMinimum;
    }

    public void setInitializeSellingPrice(double initializeSellingPrice) {
        this.initializeSellingPrice = initializeSellingPrice;
    }

    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setLadanInfo(GoodsZkBean ladanInfo) {
        this.ladanInfo = ladanInfo;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * Replacing the list changes what getImg returns, as soon as the new list has an element.
     */
    public void setList(List<Img> list) {
        this.list = list;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setManufacturerShortName(String manufacturerShortName) {
        this.manufacturerShortName = manufacturerShortName;
    }

    public void setMarketingAuthorizationHolder(String marketingAuthorizationHolder) {
        this.marketingAuthorizationHolder = marketingAuthorizationHolder;
    }

    /**
     * A negative value stored here makes getMaxNum report 9999999, while getBuyMax and getMaximum
     * still return the negative number.
     */
    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMnum(double mnum) {
        this.mnum = mnum;
    }

    public void setMs_number(int ms_number) {
        this.ms_number = ms_number;
    }

    public void setMs_quantity(int ms_quantity) {
        this.ms_quantity = ms_quantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * A value of zero or less here makes getMiddleNum, and an unset piece in getPieceNum, report
     * 1.
     */
    public void setPackages(double packages) {
        this.packages = packages;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * A value of zero or less here makes getPieceNum defer to getMiddleNum.
     */
    public void setPiece(double piece) {
        this.piece = piece;
    }

    public void setPriceEnable(boolean priceEnable) {
        this.priceEnable = priceEnable;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPromotionInfo(DiffInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setPromotionMaximum(double promotionMaximum) {
        this.promotionMaximum = promotionMaximum;
    }

    public void setPromotionMaximumNew(double promotionMaximumNew) {
        this.promotionMaximumNew = promotionMaximumNew;
    }

    public void setPromotionPreTime(String promotionPreTime) {
        this.promotionPreTime = promotionPreTime;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPt_buy_number_actual(int pt_buy_number_actual) {
        this.pt_buy_number_actual = pt_buy_number_actual;
    }

    public void setPt_maximum(int pt_maximum) {
        this.pt_maximum = pt_maximum;
    }

    public void setPt_minimum(int pt_minimum) {
        this.pt_minimum = pt_minimum;
    }

    public void setPt_people_number(int pt_people_number) {
        this.pt_people_number = pt_people_number;
    }

    public void setPt_people_number_actual(int pt_people_number_actual) {
        this.pt_people_number_actual = pt_people_number_actual;
    }

    public void setPt_people_number_virtual(int pt_people_number_virtual) {
        this.pt_people_number_virtual = pt_people_number_virtual;
    }

    public void setPt_quantity_virtual(int pt_quantity_virtual) {
        this.pt_quantity_virtual = pt_quantity_virtual;
    }

    /**
     * Also changes what getStockNum returns, since both read this field.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    public void setRetailPrice(Double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSalesmanCombinationMessage(String salesmanCombinationMessage) {
        this.salesmanCombinationMessage = salesmanCombinationMessage;
    }

    public void setSalesman_price(double salesman_price) {
        this.salesman_price = salesman_price;
    }

    /**
     * Also changes getBuyPrice, which returns this string as text.
     */
    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    public void setSingle_reduce_info(String single_reduce_info) {
        this.single_reduce_info = single_reduce_info;
    }

    public void setSpecial_drugs(boolean special_drugs) {
        this.special_drugs = special_drugs;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStepValue(double stepValue) {
        this.stepValue = stepValue;
    }

    public void setTieredPricingList(List<LadderPrice> tieredPricingList) {
        this.tieredPricingList = tieredPricingList;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setYbPrice(String ybPrice) {
        this.ybPrice = ybPrice;
    }

    @Override
    public double stepValue() {
        return stepValue;
    }

    /**
     * The goods video (when hasVideo is 1), its cover image and the detail pictures: GoodsDetail
     * holds them (its own fields video, cover and pictures); a goods row has none.
     */
    public String getVideo() {
        return null;
    }

    public String getCover() {
        return null;
    }

    /**
     * Like the two methods above, returns null for every Goods instance, so a caller iterating the
     * result must check for null first.
     */
    public List<Img> getPictures() {
        return null;
    }

    /**
     * Two image strings, small (thumbnail) and large (watermark); each getter falls back to the
     * other when its own value is null or "", so setting only one of them serves both, and with
     * thumbnail "" and watermark "b" both getters return "b".
     */
    public static class Img implements Serializable {
        private String thumbnail;   //小图
        private String watermark;   //大图

        public String getThumbnail() {
            // When both values are empty, this returns the watermark as stored, which may be "" or
            // null.
            if (TextUtils.isEmpty(thumbnail)) return watermark;
            return thumbnail;
        }

        public String getWatermark() {
            if (TextUtils.isEmpty(watermark)) return thumbnail;
            return watermark;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
