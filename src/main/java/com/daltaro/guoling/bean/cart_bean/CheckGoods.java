/*
 * Holds the identifiers for one cart entry as a Serializable value, built field by field or copied
 * from a CartGoods or a CartItem. Each constructor fills a different subset of fields, so which
 * ones end up null or zero depends on how the instance was made. Setters can overwrite any field
 * afterwards.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;

public class CheckGoods implements Serializable {
    private int type;
    private String basketId;
    private int goodsId;
    private int selection;
    private String fullCombinationId;
    private int group_purchase_sale_id;

    public String getBasketId() {
        return basketId;
    }

    public String getFullCombinationId() {
        return fullCombinationId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }

    public int getSelection() {
        return selection;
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

    public void setGroup_purchase_sale_id(int group_purchase_sale_id) {
        this.group_purchase_sale_id = group_purchase_sale_id;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves fullCombinationId null, because this form never assigns it.
     */
    public CheckGoods(int type, int goodsId, int selection, String basketId, int group_purchase_sale_id) {
        this.type = type;
        this.goodsId = goodsId;
        this.selection = selection;
        this.basketId = basketId;
        this.group_purchase_sale_id = group_purchase_sale_id;
    }

    /**
     * Takes goodsId from getId() rather than a goods-id getter, and leaves basketId null because
     * it is never assigned here.
     */
    public CheckGoods(CartGoods cartGoods) {
        this.type = cartGoods.getBasketType();
        this.goodsId = cartGoods.getId();
        this.selection = cartGoods.getSelection();
        this.fullCombinationId = cartGoods.getFullCombinationId();
        this.group_purchase_sale_id = cartGoods.getGroup_purchase_sale_id();
    }

    /**
     * Uses the item's pack id as goodsId. basketId stays null, fullCombinationId becomes a
     * non-null empty string and group_purchase_sale_id is set to 0.
     */
    public CheckGoods(CartItem cartItem) {
        this.type = cartItem.getBasketType();
        this.goodsId = cartItem.getPackId();
        this.selection = cartItem.getSelection();
        this.fullCombinationId = "";
        this.group_purchase_sale_id = 0;
    }
}
