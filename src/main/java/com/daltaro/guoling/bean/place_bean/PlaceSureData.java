/*
 * Gathers everything the order confirmation page needs in one serializable object: the goods
 * lines, the money breakdown, the combination offers with their gifts, the order-level
 * full-purchase note and the goods the user chose. Each part is a plain field with a getter and a
 * setter, and nothing is computed here, so a field stays null until it is set. The getters and
 * setters keep the snake_case field names as they stand.
 */
package com.daltaro.guoling.bean.place_bean;

import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import java.io.Serializable;
import java.util.List;

/**
 * The order confirmation page: goods, amounts and the offers that apply.
 */
public class PlaceSureData implements Serializable {
    private List<PlaceGoods> list;
    private PlaceAmount moneyDetail;
    /**
     * This is a list, so several combination offers can apply to one order at once, each with its
     * own gifts.
     */
    private List<PlaceGift> full_combination_gift;
    private FullGift order_full_gift;
    /**
     * The chosen goods are kept apart from list, and nothing here links the two lists.
     */
    private List<ChoiceGoods> choiceGoods;

    public List<PlaceGoods> getList() {
        return list;
    }

    public void setList(List<PlaceGoods> list) {
        this.list = list;
    }

    public PlaceAmount getMoneyDetail() {
        return moneyDetail;
    }

    public void setMoneyDetail(PlaceAmount moneyDetail) {
        this.moneyDetail = moneyDetail;
    }

    public List<PlaceGift> getFull_combination_gift() {
        return full_combination_gift;
    }

    public void setFull_combination_gift(List<PlaceGift> full_combination_gift) {
        this.full_combination_gift = full_combination_gift;
    }

    public FullGift getOrder_full_gift() {
        return order_full_gift;
    }

    public void setOrder_full_gift(FullGift order_full_gift) {
        this.order_full_gift = order_full_gift;
    }

    public List<ChoiceGoods> getChoiceGoods() {
        return choiceGoods;
    }

    public void setChoiceGoods(List<ChoiceGoods> choiceGoods) {
        this.choiceGoods = choiceGoods;
    }

    /**
     * The full-purchase gift note of the order.
     */
    public static class FullGift implements Serializable {
        public String remark;
    }
}
