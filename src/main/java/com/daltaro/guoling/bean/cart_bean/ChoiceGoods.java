/*
 * Carries one cart line's type, goods id, quantity, basket id, price and optional labels as a
 * Serializable value. It can be built empty, from explicit arguments or from a CartGoods. number
 * and price are doubles, so fractional quantities fit, and nothing checks signs or ranges. Which
 * of group_purchase_sale_id, goodsLabels and fullCombinationId are filled depends on the
 * constructor used.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;
import java.util.List;

public class ChoiceGoods implements Serializable {

    private int type;
    private int goodsId;
    private double number;
    private String basketId;
    private double price;
    private int group_purchase_sale_id;
    private List<GoodsLabelsBean> goodsLabels;
    private String fullCombinationId;

    /**
     * Leaves every reference field null and every number zero until setters run.
     */
    public ChoiceGoods() {
    }

    public String getBasketId() {
        return basketId;
    }

    public String getFullCombinationId() {
        return fullCombinationId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }

    public double getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsLabels(List<GoodsLabelsBean> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    public void setGroup_purchase_sale_id(int group_purchase_sale_id) {
        this.group_purchase_sale_id = group_purchase_sale_id;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes group_purchase_sale_id as its last argument. goodsLabels and fullCombinationId stay
     * null.
     */
    public ChoiceGoods(int type, int goodsId, double number, String basketId, double price, int group_purchase_sale_id) {
        this.type = type;
        this.goodsId = goodsId;
        this.number = number;
        this.basketId = basketId;
        this.price = price;
        this.group_purchase_sale_id = group_purchase_sale_id;
    }

    /**
     * Has the same first five arguments as the constructor above and is told apart only by the
     * List last argument. group_purchase_sale_id stays 0 and fullCombinationId stays null. The
     * list reference is stored as given, so later changes to it show here.
     */
    public ChoiceGoods(int type, int goodsId, double number, String basketId, double price, List<GoodsLabelsBean> labelsBeans) {
        this.type = type;
        this.goodsId = goodsId;
        this.number = number;
        this.basketId = basketId;
        this.price = price;
        this.goodsLabels = labelsBeans;
    }


    /**
     * Takes goodsId from getGoodsId() and number from getCartNumber(). goodsLabels stays null
     * because the source's labels are not copied.
     */
    public ChoiceGoods(CartGoods cartGoods) {
        this.type = cartGoods.getBasketType();
        this.goodsId = cartGoods.getGoodsId();
        this.number = cartGoods.getCartNumber();
        this.basketId = cartGoods.getBasketId();
        this.price = cartGoods.getPrice();
        this.group_purchase_sale_id = cartGoods.getGroup_purchase_sale_id();
        this.fullCombinationId = cartGoods.getFullCombinationId();
    }
}
