/*
 * Groups cart goods into one basket entry, together with its combination, discount, gift and
 * price-summary data, all kept behind plain accessors. Goods arrive either all at once through
 * setList or one by one through addCartGoods, which creates the list on first use. Gift choices
 * are held both as a list of CartZhBean and as a CartZhLyoutBean pool.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.util.ArrayList;
import java.util.List;

public class CartItem extends BaseBean {


    /**
     * Creates the list lazily so goods can be appended even when no list was set. A list supplied
     * through setList receives the new goods itself, and a null argument is added as given.
     */
    public void addCartGoods(CartGoods  goods){
        if(list==null){
            list=new ArrayList<>();
        }
        list.add(goods);
    }

    private String allPrice;
    private String limitTip;
    private List<CartGoods> list;
    private int basketType;
    private String color;
    private String combinationId;
    private String combinationTime;
    private int combinationType;
    private int discountType;
    private List<CartZhBean> giftList;
    /**
     * Gift pool with its status flags, threshold and pool entries.
     */
    private CartZhLyoutBean giftPool;
    private double minimum;//起订量
    private String  msg;
    private int packId;
    private double packNum;
    private double quantity;
    private int selection;

    private String tag;

    public String getLimitTip() {
        return limitTip;
    }

    public void setLimitTip(String limitTip) {
        this.limitTip = limitTip;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }


    public void setCombinationType(int combinationType) {
        this.combinationType = combinationType;
    }

    public int getCombinationType() {
        return combinationType;
    }

    public String getCombinationTime() {
        return combinationTime;
    }

    public void setCombinationTime(String combinationTime) {
        this.combinationTime = combinationTime;
    }

    public String getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * Takes an int and widens it into the double field, so quantities set through this method are
     * whole numbers.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPackId() {
        return packId;
    }

    public void setPackId(int packId) {
        this.packId = packId;
    }

    public double getPackNum() {
        return packNum;
    }

    public void setPackNum(double packNum) {
        this.packNum = packNum;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

 public String getAllPrice() {
        return allPrice;
    }

    public int getBasketType() {
        return basketType;
    }

    /**
     * Returns null when neither setList nor addCartGoods has filled the list.
     */
    public List<CartGoods> getList() {
        return list;
    }

    public List<CartZhBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<CartZhBean> giftList) {
        this.giftList = giftList;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public void setBasketType(int basketType) {
        this.basketType = basketType;
    }

    public void setList(List<CartGoods> list) {
        this.list = list;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public CartZhLyoutBean getGiftPool() {
        return giftPool;
    }

    public void setGiftPool(CartZhLyoutBean giftPool) {
        this.giftPool = giftPool;
    }
}
