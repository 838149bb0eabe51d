/*
 * Holds one cart line's goods data (pricing, promotion, gift, label and quantity fields) and
 * exposes it through IGood, mostly by returning fields directly. Quantity-based pricing runs
 * through getNumPrice, which sorts goodsLadders by quantity once via getOrderLadder, caches the
 * result in orderLadders, and picks the highest tier the given cart number reaches, otherwise
 * price. getNewBasketType checks the same tiers to decide whether to switch the basket type.
 * Several IGood methods apply fallbacks: a non-positive packages or piece value is replaced, a
 * negative restrictBuyNumber is capped, and the temporary cart number falls back to cartNumber.
 */
package com.daltaro.guoling.bean.cart_bean;

import com.daltaro.guoling.bean.base.LadderPrice;
import com.daltaro.guoling.bean.goods.DiffInfo;
import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.bean.goods.IGood;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.daltaro.guoling.bean.home_bean.GoodsZkBean;

import file.ListUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CartGoods extends BaseBean implements IGood {
    /**
     * Returns the same restriction field as getRestriction.
     */
    @Override
    public int Restriction() {
        return restriction;
    }
    /**
     * -1 marks that no temporary number is set. getCartTempNumber treats any negative value this
     * way, so setting -1 again restores the fallback to cartNumber.
     */
    private double cartTempNumber = -1;

    private  String ableDiscountDes;
    private List<GoodsInfoMsg>  activity_combination_info;
    private List<GoodsInfoMsg>    activity_discount_info;
   private String after_coupon_price;

   private List<String> goodsTag;


    private FullListBean full_combination;

    private double  all_discount;

    private String single_reduce_info ;

    private  String giftDesc;



    public String getAbleDiscountDes() {
        return ableDiscountDes;
    }

    public void setAbleDiscountDes(String ableDiscountDes) {
        this.ableDiscountDes = ableDiscountDes;
    }

    public List<GoodsInfoMsg> getActivity_combination_info() {
        return activity_combination_info;
    }

    public void setActivity_combination_info(List<GoodsInfoMsg> activity_combination_info) {
        this.activity_combination_info = activity_combination_info;
    }

    public List<GoodsInfoMsg> getActivity_discount_info() {
        return activity_discount_info;
    }

    public void setActivity_discount_info(List<GoodsInfoMsg> activity_discount_info) {
        this.activity_discount_info = activity_discount_info;
    }

    public String getAfter_coupon_price() {
        return after_coupon_price;
    }

    public void setAfter_coupon_price(String after_coupon_price) {
        this.after_coupon_price = after_coupon_price;
    }

    public double getAll_discount() {
        return all_discount;
    }

    public void setAll_discount(double all_discount) {
        this.all_discount = all_discount;
    }

    public String getFullCombinationId() {
        return fullCombinationId;
    }

    public FullListBean getFull_combination() {
        return full_combination;
    }

    public void setFull_combination(FullListBean full_combination) {
        this.full_combination = full_combination;
    }

    public String getSingle_reduce_info() {
        return single_reduce_info;
    }

    public void setSingle_reduce_info(String single_reduce_info) {
        this.single_reduce_info = single_reduce_info;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public List<String> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<String> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public List<PlaceGoods.GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }

    public void setGiftGoodsViews(List<PlaceGoods.GiftGoods> giftGoodsViews) {
        this.giftGoodsViews = giftGoodsViews;
    }

    private List<PlaceGoods.GiftGoods> giftGoodsViews;





    private  int isUpdateNumber;



    public int getIsUpdateNumber() {
        return isUpdateNumber;
    }
    public void setIsUpdateNumber(int isUpdateNumber) {
        this.isUpdateNumber = isUpdateNumber;
    }





    private GoodsZkBean ladanInfo;
    public GoodsZkBean getLadanInfo() {
        return ladanInfo;
    }
    public void setLadanInfo(GoodsZkBean ladanInfo) {
        this.ladanInfo = ladanInfo;
    }





    private  int isDisplayPreviewPrice;
    private  String msg;

    public int getIsDisplayPreviewPrice() {
        return isDisplayPreviewPrice;
    }

    public void setIsDisplayPreviewPrice(int isDisplayPreviewPrice) {
        this.isDisplayPreviewPrice = isDisplayPreviewPrice;
    }

    private double previewPrice;

    public double getPreviewPrice() {
        return previewPrice;
    }

    public void setPreviewPrice(double previewPrice) {
        this.previewPrice = previewPrice;
    }

     private  boolean  couponEnabled;

    public boolean isCouponEnabled() {
        return couponEnabled;
    }

    public void setCouponEnabled(boolean couponEnabled) {
        this.couponEnabled = couponEnabled;
    }

    /**
     * Both results are fixed and ignore every field: a buy maximum of 0 and an empty buy price.
     */
    @Override
    public double getBuyMax() {
        return 0;
    }

    @Override
    public String getBuyPrice() {
        return "";
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public int getBasketType() {
        return basketType;
    }

    public void setBasketType(int basketType) {
        this.basketType = basketType;
    }


    /**
     * Scans goodsLadders from the last entry down and returns 4 as soon as cartNumber reaches any
     * tier's quantity. The result is therefore 4 whenever cartNumber is at least the smallest tier
     * quantity, in any list order. Example: with tiers at 10 and 50, a cartNumber of 12 gives 4
     * and a cartNumber of 5 gives basketType. A null or empty ladder list always returns
     * basketType.
     */
    public int getNewBasketType(double cartNumber) {
        if(goodsLadders!=null && goodsLadders.size()>=1){
            for (int i = goodsLadders.size()-1; i>=0 ;i--){
                if(cartNumber>=goodsLadders.get(i).getQuantity()){
                        return 4;
                }
            }
        }
      return  basketType;
    }

    /**
     * Holds goodsLadders sorted by ascending quantity. Because getOrderLadder sorts in place, this
     * is the same list object as goodsLadders at the moment it is filled.
     */
    private List<LadderPrice> orderLadders;

    /**
     * Returns the unit price for cartNumber. With ascending tiers, the backward scan stops at the
     * highest tier whose quantity cartNumber reaches. Example: with tiers of 10 at 9.5 and 50 at
     * 9.0, a cartNumber of 60 gives 9.0 and 30 gives 9.5. A cartNumber of 5 reaches no tier, so it
     * falls through to price. With no ladders, the plain price is returned.
     */
    public double getNumPrice(double cartNumber) {
        if(goodsLadders!=null && goodsLadders.size()>=1){
            // The list is sorted only on the first call that finds ladders. setGoodsLadders does
            // not clear this cache, so a later ladder list is ignored here until setOrderLadders
            // replaces the cache or sets it to null.
            if(orderLadders==null){
                orderLadders= getOrderLadder(goodsLadders);
            }
            for (int i = orderLadders.size()-1; i>=0 ;i--){
                if(cartNumber>=orderLadders.get(i).getQuantity()){
                    return  orderLadders.get(i).getPrice();
                }
            }
        }
        return  price;
    }

    /**
     * Sorts the given list in place by ascending quantity and returns that same list, so the
     * caller's list is reordered too. Equal quantities keep their relative order because
     * Collections.sort is stable.
     */
    public List<LadderPrice> getOrderLadder(List<LadderPrice> goodsLadders){
        Collections.sort(goodsLadders, new Comparator<LadderPrice>() {
            @Override
            public int compare(LadderPrice o1, LadderPrice o2) {
                return o1.getQuantity()-o2.getQuantity();
            }
        });
        return  goodsLadders;
    }

    public List<LadderPrice> getOrderLadders() {
        return orderLadders;
    }

    public void setOrderLadders(List<LadderPrice> orderLadders) {
        this.orderLadders = orderLadders;
    }

    /**
     * Holder for a rule reached through vogueRule, with no logic beyond its accessors.
     */
    public static class VogueRule {
        private int id;
        private int inVogueCoin;
        private String msg;
        private int quantity;
        private String unit;

        public int getId() {
            return id;
        }

        public int getInVogueCoin() {
            return inVogueCoin;
        }

        public String getMsg() {
            return msg;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInVogueCoin(int inVogueCoin) {
            this.inVogueCoin = inVogueCoin;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    private String marketingAuthorizationHolder;
    public String getMarketingAuthorizationHolder() {
        return marketingAuthorizationHolder;
    }

    public void setMarketingAuthorizationHolder(String marketingAuthorizationHolder) {
        this.marketingAuthorizationHolder = marketingAuthorizationHolder;
    }

    private VogueRule vogueRule;
    /**
     * getNewBasketType returns this stored type when no ladder tier is reached, while
     * getCartBasketType ignores it.
     */
    private int basketType;
    /**
     * Only setDiscountPrice and getDiscountPrice touch this value; no pricing method in this class
     * reads it.
     */
    private double discountPrice;

    private String basketId;

    /**
     * isGiftGoods also scans this list for the gift label type.
     */
    public List<GoodsLabelsBean> getGoodsLabels() {
        return this.goodsLabels;
    }

    public void setGoodsLabels(List<GoodsLabelsBean> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    /**
     * Returns true only when goodsLabels holds a label of the gift type; otherwise returns false.
     */
    public boolean isGiftGoods() {
        // Null is tested before ListUtils.isEmpty, so the empty check only ever receives a
        // non-null list.
        if (goodsLabels == null) {
            return false;
        }
        if (ListUtils.isEmpty(goodsLabels)) {
            return false;
        }
        for (GoodsLabelsBean bean : goodsLabels) {
            // label type 4 marks a gift
            if (bean.type == 4) {
                return true;
            }
        }
        return false;
    }

    private String thumbnail;
    private String name;
    /**
     * Base unit price, which getNumPrice returns when no ladder tier applies or no ladders exist.
     */
    private double price;
    /**
     * Exposed to IGood as the stock figure through getStockNum, separate from cartNumber.
     */
    private double quantity;

    private int packId;
    private String unit;
    private String expirationDate;

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    private double originalPrice;


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getFixed_buy() {
        return fixed_buy;
    }

    public void setFixed_buy(int fixed_buy) {
        this.fixed_buy = fixed_buy;
    }

    private int fixed_buy;
    private String tag;

    public int getWeizhi() {
        return weizhi;
    }

    public void setWeizhi(int weizhi) {
        this.weizhi = weizhi;
    }

    private int weizhi;


    private boolean checked;

    /**
     * cartGoodsId is kept apart from id; getGoodsId reports id, not this value.
     */
    private int cartGoodsId;
    private int id;
    private List<LadderPrice> goodsLadders;//阶梯报价

    public List<LadderPrice> getGoodsLadders() {
        return goodsLadders;
    }

    public void setGoodsLadders(List<LadderPrice> goodsLadders) {
        this.goodsLadders = goodsLadders;
    }

    @Override
    public int getIs_zbz() {
        return is_zbz;
    }

    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getSalesmanCombinationMessage() {
        return salesmanCombinationMessage;
    }

    public void setSalesmanCombinationMessage(String salesmanCombinationMessage) {
        this.salesmanCombinationMessage = salesmanCombinationMessage;
    }

    private int is_zbz;
    private String manufacturerName;
    private String salesmanCombinationMessage;



    private String fullCombinationId;//组合满赠活动id
    private int group_purchase_sale_id;

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }

    public void setGroup_purchase_sale_id(int group_purchase_sale_id) {
        this.group_purchase_sale_id = group_purchase_sale_id;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }

    public DiffInfo getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(DiffInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    private DiffInfo promotionInfo;





    public int getCartGoodsId() {
        return cartGoodsId;
    }

    public void setCartGoodsId(int cartGoodsId) {
        this.cartGoodsId = cartGoodsId;
    }

    /**
     * Both getStepValue and the IGood method stepValue() return this one field.
     */
    private double stepValue;

        /**
         * A non-positive packages value, including the default 0, is reported as 1, so this method
         * never returns zero or a negative number.
         */
        @Override
        public double getMiddleNum() {
            return packages > 0 ? packages : 1;
        }

        /**
         * A negative restrictBuyNumber is replaced by 9999999. Zero and positive values pass
         * through unchanged, so a value of 0 yields a maximum of 0.
         */
        @Override
        public double getMaxNum() {
            return restrictBuyNumber < 0 ? 9999999 : restrictBuyNumber;
        }

        /**
         * Returned as stored with no fallback, so the default is 0.
         */
        @Override
        public double getMinNum () {
            return minimum;
        }

        @Override
        public String getUnit () {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Falls back through getMiddleNum. Example: piece 0 with packages 6 gives 6, and piece 0
         * with packages 0 gives 1.
         */
        @Override
        public double getPieceNum () {
            return piece > 0 ? piece : getMiddleNum();
        }

        @Override
        public String getImg () {
            return getThumbnail();
        }

        @Override
        public double getStockNum () {
            return quantity;
        }

        @Override
        public String getDateTime () {
            return expirationDate;
        }

        // falls back to the cart number while no temporary number is set
        public double getCartTempNumber () {
            return cartTempNumber < 0 ? cartNumber : cartTempNumber;
        }

        public void setCartTempNumber ( double cartTempNumber){
            this.cartTempNumber = cartTempNumber;
        }

        /**
         * Does not touch cartTempNumber, so once a temporary number is set, getCartTempNumber
         * keeps returning it whatever this value becomes.
         */
        public void setCartNumber ( double cartNumber){
            this.cartNumber = cartNumber;
        }

        /**
         * Always returns 1, independent of the basketType field and of getNewBasketType.
         */
        @Override
        public int getCartBasketType () {
            return 1;
        }

        @Override
        public String getManufacturerName () {
            return manufacturerName;
        }



        @Override
        public String getSpecification () {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }


        public double getStepValue() {
            return stepValue;
        }

        public void setStepValue(double stepValue) {
            this.stepValue = stepValue;
        }


    private String unitR;

    public String getUnitR() {
        return unitR;
    }

    public void setUnitR(String unitR) {
        this.unitR = unitR;
    }

        public VogueRule getVogueRule() {
            return vogueRule;
        }

        public void setVogueRule(VogueRule vogueRule) {
            this.vogueRule = vogueRule;
        }

        private List<String> label;

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }


        public void setPrice(double price) {
            this.price = price;
        }

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public int getPackId() {
            return packId;
        }

        public void setPackId(int packId) {
            this.packId = packId;
        }


        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }


        private List<MultiPrice> multiPrice;

        private List<GoodsLabelsBean> goodsLabels;

        public List<MultiPrice> getMultiPrice() {
            return multiPrice;
        }

        public void setMultiPrice(List<MultiPrice> multiPrice) {
            this.multiPrice = multiPrice;
        }

        private  boolean showUnit ;

        public boolean isShowUnit() {
            return showUnit;
        }

        public void setShowUnit(boolean showUnit) {
            this.showUnit = showUnit;
        }


        /**
         * promotionMaximum() and getPromotionMaximum read the same field. promotionMaximumNew is a
         * separate value that neither of them uses.
         */
        @Override
        public double promotionMaximum() {
            return promotionMaximum;
        }

        @Override
        public int promotionType() {
            return promotionType;
        }

        private double promotionMaximum;//最大购买数量
        private int promotionType;//促销活动

        public double getPromotionMaximum() {
            return promotionMaximum;
        }

        public void setPromotionMaximum(double promotionMaximum) {
            this.promotionMaximum = promotionMaximum;
        }

        public double getPromotionMaximumNew() {
            return promotionMaximumNew;
        }

        public void setPromotionMaximumNew(double promotionMaximumNew) {
            this.promotionMaximumNew = promotionMaximumNew;
        }

        private double promotionMaximumNew;//最大购买数量

        public double getPackages() {
            return packages;
        }

        public void setPackages(double packages) {
            this.packages = packages;
        }

        private double packages;



        public double getRestrictBuyNumber() {
            return restrictBuyNumber;
        }

        public void setRestrictBuyNumber(double restrictBuyNumber) {
            this.restrictBuyNumber = restrictBuyNumber;
        }

        private double restrictBuyNumber;


        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

    private String specification;


        /**
         * The IGood goods id comes from id through getId, not from cartGoodsId.
         */
        @Override
        public int getGoodsId() {
            return getId();
        }

        public int getSelection() {
            return selection;
        }

        public void setSelection(int selection) {
            this.selection = selection;
        }

    private int selection;


        @Override
        public boolean isPriceEnable() {
            return this.priceEnable;
        }

        public void setPriceEnable(boolean priceEnable) {
            this.priceEnable = priceEnable;
        }

        private boolean priceEnable;

        public double getCartNumber() {
            return cartNumber;
        }

        private double cartNumber;

    private int basketStatus;

        public int getBasketStatus() {
            return basketStatus;
        }

        public void setBasketStatus(int basketStatus) {
            this.basketStatus = basketStatus;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }


        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }


    private double sellingPrice;//组合优惠进货价
    private double minimum;//起购量
    private double piece;//一件数

        public double getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(double sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public double getMinimum() {
            return minimum;
        }

        public void setMinimum(double minimum) {
            this.minimum = minimum;
        }

        public double getPiece() {
            return piece;
        }

        public void setPiece(double piece) {
            this.piece = piece;
        }

    private int restriction;//限购类型

        public int getRestriction() {
            return restriction;
        }

        public void setRestriction(int restriction) {
            this.restriction = restriction;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        @Override
        public double stepValue() {
            return  stepValue;
        }

        private String productionDate;
}
