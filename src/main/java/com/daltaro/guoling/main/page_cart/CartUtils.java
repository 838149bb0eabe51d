/*
 * Static helpers over the cart's shared state. Each BaseCartBean in cartList declares in itemType
 * what its baseBean holds: 1 is a CartGoods, 2 a CartItem whose member goods are flattened, 4 an
 * invalid CartGoods, and 5 a pack CartItem. The query methods rebuild filtered lists from cartList
 * on every call, returning new lists that share the same element objects. The server actions show
 * the list's loading view and submit a request with a callback, so listView and cartList must be
 * assigned before any of them is used.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.cart_bean.BaseCartBean;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.CartPrice;
import com.daltaro.guoling.bean.cart_bean.CartZhInfoBean;
import com.daltaro.guoling.bean.cart_bean.CheckGoods;
import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.daltaro.guoling.bean.cart_bean.MultiPrice;
import com.daltaro.guoling.bean.goods.PlaceGoods;

import java.util.ArrayList;

import log.ToastUtils;
import file.ListUtils;

public abstract class CartUtils {

    /**
     * Shared list view; a loading view is shown on it before each request except openCart.
     */
    public static CartListView listView;

    /**
     * Cart rows in display order; adapter positions index into it directly.
     */
    public static ArrayList cartList;

    public static void updateGoodsNum(CartGoods goods) {
        listView.showLoadingView();
        // The temporary quantity is sent because the add, cut and input paths update it.
        CommonApi.buildUpdateCartGNumApi(goods, goods.getCartTempNumber())
                .submit(new CartListTool$4());
    }

    public static void deleteGoods(ArrayList goods) {
        listView.showLoadingView();
        CommonApi.buildDellCartGoodsApi(goods)
                .submit(new CartListTool$5());
    }

    public static CartPrice calcTotalPrice() {
        CartPrice price = new CartPrice();
        // getGoodsList is rebuilt on every loop test and access. For a selected goods without
        // price tiers, the unit price for its quantity is multiplied by that quantity; for
        // example, quantity 3 at a unit price of 2.5 adds 7.5.
        for (int i = 0; i < getGoodsList().size(); i++) {
            CartGoods hostGoods = (CartGoods) getGoodsList().get(i);
            if (hostGoods.getSelection() != 1) {
                continue;
            }
            if (ListUtils.isEmpty(hostGoods.getMultiPrice())) {
                double goodsNum = ToastUtils.multiply(hostGoods.getNumPrice(hostGoods.getCartTempNumber()),
                        hostGoods.getCartTempNumber());
                price.price = ToastUtils.add(price.price, goodsNum);
            } else {
                // With price tiers, each tier's price times its number is added instead. Both
                // values are parsed from strings, so a non-numeric tier throws
                // NumberFormatException. For example, tiers of 2.0 × 5 and 1.8 × 10 add 10 + 18 =
                // 28.
                for (int j = 0; j < hostGoods.getMultiPrice().size(); j++) {
                    double multiPrice = Double.parseDouble(((MultiPrice) hostGoods.getMultiPrice().get(j)).getPrice());
                    double multiNumber = Double.parseDouble(((MultiPrice) hostGoods.getMultiPrice().get(j)).getNumber());
                    price.price = ToastUtils.add(price.price, ToastUtils.multiply(multiPrice, multiNumber));
                }
            }
            // The gifts of a selected goods also add quantity times gift price.
            if (hostGoods.getGiftGoodsViews() != null && hostGoods.getGiftGoodsViews().size() > 0) {
                for (int j = 0; j < hostGoods.getGiftGoodsViews().size(); j++) {
                    PlaceGoods.GiftGoods gift = (PlaceGoods.GiftGoods) hostGoods.getGiftGoodsViews().get(j);
                    double giftNum = ToastUtils.multiply(gift.getGiveawayQuantity(), gift.getGiftPrice());
                    price.price = ToastUtils.add(price.price, giftNum);
                }
            }
        }
        for (int i = 0; i < getItemGoods().size(); i++) {
            CartItem item = (CartItem) getItemGoods().get(i);
            if (item.getSelection() != 1) {
                continue;
            }
            // For a selected pack, each member's cart quantity times its price is added.
            for (int j = 0; j < item.getList().size(); j++) {
                double itemNum = ToastUtils.multiply(((CartGoods) item.getList().get(j)).getCartNumber(),
                        ((CartGoods) item.getList().get(j)).getPrice());
                price.price = ToastUtils.add(price.price, itemNum);
            }
        }
        return price;
    }

    /**
     * Selected packs are sent as synthetic goods carrying the pack id and pack quantity (as both the
     * temporary and the cart quantity, which the coupon and checkout rows read), with an empty
     * combination id.
     */
    public static ArrayList getSelectedGoods() {
        ArrayList selected = new ArrayList();
        for (int i = 0; i < getGoodsList().size(); i++) {
            CartGoods goods = (CartGoods) getGoodsList().get(i);
            // Only a selection flag of 1 counts as selected.
            if (goods.getSelection() == 1) {
                selected.add(goods);
            }
        }
        for (int i = 0; i < getItemGoods().size(); i++) {
            CartItem cartItem = (CartItem) getItemGoods().get(i);
            if (cartItem.getSelection() == 1) {
                CartGoods cartGoods = new CartGoods();
                cartGoods.setFullCombinationId("");
                cartGoods.setBasketType(cartItem.getBasketType());
                cartGoods.setId(cartItem.getPackId());
                cartGoods.setCartTempNumber(cartItem.getPackNum());
                cartGoods.setCartNumber(cartItem.getPackNum());
                selected.add(cartGoods);
            }
        }
        return selected;
    }

    public static ArrayList getSelectedChoiceGoods() {
        ArrayList choice = new ArrayList();
        // Every invalid (itemType 4) goods is wrapped, whatever its selection; both clear-invalid
        // dialogs pass this list to deleteGoods.
        for (int i = 0; i < getInvalidGoods().size(); i++) {
            CartGoods goods = (CartGoods) getInvalidGoods().get(i);
            choice.add(new ChoiceGoods(goods));
        }
        return choice;
    }

    public static ArrayList getInvalidGoods() {
        // An empty cartList yields a new empty list.
        if (ListUtils.isEmpty(cartList)) {
            return new ArrayList();
        }
        ArrayList goods = new ArrayList();
        for (int i = 0; i < cartList.size(); i++) {
            if (((BaseCartBean) cartList.get(i)).itemType == 4) {
                goods.add((CartGoods) ((BaseCartBean) cartList.get(i)).baseBean);
            }
        }
        return goods;
    }

    public static ArrayList getGoodsList() {
        if (ListUtils.isEmpty(cartList)) {
            return new ArrayList();
        }
        ArrayList goods = new ArrayList();
        for (int i = 0; i < cartList.size(); i++) {
            if (((BaseCartBean) cartList.get(i)).itemType == 1) {
                goods.add((CartGoods) ((BaseCartBean) cartList.get(i)).baseBean);
            }
            if (((BaseCartBean) cartList.get(i)).itemType == 2) {
                // A type-2 row contributes all its member goods, so they appear in the same list
                // as type-1 goods.
                goods.addAll(((CartItem) ((BaseCartBean) cartList.get(i)).baseBean).getList());
            }
        }
        return goods;
    }

    public static ArrayList getItemGoods() {
        if (ListUtils.isEmpty(cartList)) {
            return new ArrayList();
        }
        ArrayList goods = new ArrayList();
        for (int i = 0; i < cartList.size(); i++) {
            // Only pack rows are collected here; their members are not expanded.
            if (((BaseCartBean) cartList.get(i)).itemType == 5) {
                goods.add((CartItem) ((BaseCartBean) cartList.get(i)).baseBean);
            }
        }
        return goods;
    }

    public static ArrayList getCheckGoods() {
        // Every goods and every pack is included whatever its flag, so the server receives the
        // full selection state.
        ArrayList selList = new ArrayList();
        for (int i = 0; i < getGoodsList().size(); i++) {
            CheckGoods goods = new CheckGoods((CartGoods) getGoodsList().get(i));
            selList.add(goods);
        }
        for (int i = 0; i < getItemGoods().size(); i++) {
            CheckGoods goods = new CheckGoods((CartItem) getItemGoods().get(i));
            selList.add(goods);
        }
        return selList;
    }

    public static ArrayList getCouponGoods() {
        ArrayList discountGoods = new ArrayList();
        // getSelectedGoods is rebuilt on each iteration. Pack entries synthesized there set only
        // the basket type, id and quantities, so their basket id, price and labels are whatever a
        // new CartGoods holds.
        for (int i = 0; i < getSelectedGoods().size(); i++) {
            CartGoods goods = (CartGoods) getSelectedGoods().get(i);
            ChoiceGoods cg = new ChoiceGoods(goods.getBasketType(), goods.getId(),
                    goods.getCartNumber(), goods.getBasketId(), goods.getPrice(), goods.getGoodsLabels());
            discountGoods.add(cg);
        }
        return discountGoods;
    }

    public static void addDiscountGift(CartZhInfoBean cib) {
        listView.showLoadingView();
        CommonApi.addDiscountGift(cib)
                .submit(new CartListTool$2());
    }

    public static void openCart(CartItem cartItem) {
        // No loading view is shown before this request.
        CommonApi.cartOpen(cartItem)
                .submit(new CartListTool$1());
    }

    public static void updateSelect(ArrayList selList) {
        listView.showLoadingView();
        CommonApi.buildUpdateSelect(selList)
                .submit(new CartListTool$3());
    }

    public static boolean isAllSelected() {
        boolean allSelected;
        // An empty cart counts as not all selected, which keeps the select-all icon unchecked.
        if (ListUtils.isEmpty(getGoodsList()) && ListUtils.isEmpty(getItemGoods())) {
            allSelected = false;
        } else {
            for (int i = 0; i < getGoodsList().size(); i++) {
                CartGoods goods = (CartGoods) getGoodsList().get(i);
                // Only a flag of exactly 0 fails the check. A goods with flag 0 returns false at
                // once; the packs are all scanned, and any pack with flag 0 clears the result.
                if (goods.getSelection() == 0) {
                    allSelected = false;
                    return allSelected;
                }
            }
            allSelected = true;
            for (int i = 0; i < getItemGoods().size(); i++) {
                CartItem item = (CartItem) getItemGoods().get(i);
                if (item.getSelection() == 0) {
                    allSelected = false;
                }
            }
        }
        return allSelected;
    }

}
