/*
 * Turns the cart reply into the flat row list that CartListView shows, then fills the owning
 * fragment's summary views. On code 200 it does the following in order: filters groups by the
 * current label, splits out goods with basketStatus 1, expands each group into typed BaseCartBean
 * rows, adds an invalid-goods section and a closing divider, and publishes the rows to
 * CartUtils.cartList. After that it updates the select-all icon, total price, coupon amounts,
 * rebate banner and freight line, and may start a coupon lookup. A non-200 code or a failure shows
 * the empty state.
 */
package com.daltaro.guoling.main.page_cart;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.cart_bean.BaseCartBean;
import com.daltaro.guoling.bean.cart_bean.CartCoupon;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.CartPrice;
import com.daltaro.guoling.bean.cart_bean.CartRoot;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;
import java.util.List;

import file.ListUtils;
import log.ToastUtils;

class CartListView$1 extends RequestBack<ResponseData<CartRoot>> {
    /**
     * View whose loading state and fragment every handler updates. Its fragment must be set before
     * any reply arrives.
     */
    final CartListView cartListView;

    public CartListView$1(CartListView cartListView) {
        this.cartListView = cartListView;
    }
    @Override
    public void onSuccess(ResponseData<CartRoot> data) {
        // Loading is hidden and hasInited is cleared before the code is checked, so both happen on
        // success and on a non-200 reply.
        cartListView.hideLoading();
        cartListView.fragment.hasInited = false;
        if (data.getCode() == 200) {
            cartListView.setIsAllEmpty(false);
            ArrayList<BaseCartBean> list = new ArrayList<>();
            ArrayList<CartGoods> mList = new ArrayList<>();//失效列表
            List<CartItem> mCartItems = data.getContent().list;
            if (!ListUtils.isEmpty(mCartItems)) {
                    CartSiftBean siftBean = cartListView.siftBean;
                    // Label 0 keeps all groups, 18 keeps only groups tagged 组合包, and 11 keeps only
                    // groups tagged 秒杀. Any other label also leaves the list unfiltered.
                    if (siftBean != null) {
                        ArrayList<CartItem> newList = new ArrayList<>();
                        switch (siftBean.goodsLabel) {
                            case 0:
                                //无操作
                                break;
                            case 18://组合包
                                for (int i = 0; i < mCartItems.size(); i++) {
                                    if (mCartItems.get(i).getTag().equals("组合包")) {
                                        newList.add(mCartItems.get(i));
                                    }
                                }
                                mCartItems = newList;
                                break;
                            case 11://秒杀
                                for (int i = 0; i < mCartItems.size(); i++) {
                                    if (mCartItems.get(i).getTag().equals("秒杀")) {
                                        newList.add(mCartItems.get(i));
                                    }
                                }
                                mCartItems = newList;
                                break;
                        }
                    }
                    // Running sum of the groups' allPrice strings. Empty strings are skipped; a
                    // non-numeric one throws NumberFormatException out of onSuccess.
                    double allPrice = 0;
                    for (CartItem mCartItem : mCartItems) {
                        ArrayList<CartGoods> goodsList = new ArrayList<>();
                        List<CartGoods> itemGoods = mCartItem.getList();
                        // Goods with basketStatus 1 move to the shared invalid list and are
                        // removed from the list getList returned. i-- re-examines the slot the
                        // next element shifts into. Example: with statuses [1, 0], index 0 is
                        // removed, i goes to -1 and then 0, and the former second good is kept.
                        for (int i = 0; i < itemGoods.size(); i++) {
                            if (itemGoods.get(i).getBasketStatus() == 1) {//失效
                                mList.add(itemGoods.get(i));
                                itemGoods.remove(i);
                                i--;
                            } else {
                                goodsList.add(itemGoods.get(i));
                            }

                        }
                        // Combination types 1 and 2 become one type-2 row, and type 3 becomes one
                        // type-5 row, each holding the whole group. A group is dropped when none
                        // of its goods stay valid.
                        switch (mCartItem.getCombinationType()) {
                            case 1:
                            case 2:
                                if (!ListUtils.isEmpty(goodsList)) {
                                    BaseCartBean baseCartBean = new BaseCartBean(2);
                                    baseCartBean.baseBean = mCartItem;
                                    list.add(baseCartBean);
                                }
                                break;
                            case 3:
                                if (!ListUtils.isEmpty(goodsList)) {
                                    BaseCartBean pool = new BaseCartBean(5);
                                    pool.baseBean = mCartItem;
                                    list.add(pool);
                                }
                                break;
                            default:
                                // Any other type expands into one type-1 row per valid good. A
                                // type-3 header row comes first unless the tag is 普通.
                                if (!ListUtils.isEmpty(goodsList)) {//正常
                                    if (!mCartItem.getTag().equals("普通")) {
                                        BaseCartBean bean = new BaseCartBean(3);
                                        bean.baseBean = mCartItem;
                                        list.add(bean);
                                    }
                                    // setWeizhi marks a row's place in its group. The first row
                                    // gets 1 under a header or 3 without one; the last gets 4 if
                                    // it holds 3, otherwise 2. A single good in a 普通 group goes 3
                                    // then 4, and with a header it goes 1 then 2. Middle rows keep
                                    // whatever value they already had.
                                    for (int i = 0; i < goodsList.size(); i++) {
                                        BaseCartBean cartBean = new BaseCartBean(1);
                                        if (i == 0) {//第一条数据
                                            if (!mCartItem.getTag().equals("普通")) {
                                                goodsList.get(i).setWeizhi(1);
                                            } else {
                                                goodsList.get(i).setWeizhi(3);
                                            }
                                        }
                                        if (i == goodsList.size() - 1) {//最后一条数据
                                            if (goodsList.get(i).getWeizhi() == 3) {
                                                goodsList.get(i).setWeizhi(4);
                                            } else {
                                                goodsList.get(i).setWeizhi(2);
                                            }
                                        }
                                        cartBean.baseBean = goodsList.get(i);
                                        list.add(cartBean);
                                    }
                                }
                                break;
                        }
                        if (!TextUtils.isEmpty(mCartItem.getAllPrice())) {
                            allPrice = ToastUtils.add(allPrice, Double.parseDouble(mCartItem.getAllPrice()));
                        }
                    }
                    // The invalid-goods section, a header plus type-4 rows, is only shown when no
                    // label filter is active. A null siftBean counts as no label filter.
                    if (!ListUtils.isEmpty(mList) && (siftBean == null || siftBean.goodsLabel == 0)) {
                        CartItem cartItem = new CartItem();
                        cartItem.setColor("#bebebe");
                        cartItem.setTag("失效");
                        cartItem.setMsg("商品已失效");
                        BaseCartBean baseBean = new BaseCartBean(3);
                        baseBean.baseBean = cartItem;
                        list.add(baseBean);
                        for (int i = 0; i < mList.size(); i++) {
                            BaseCartBean bean4 = new BaseCartBean(4);
                            bean4.baseBean = mList.get(i);
                            list.add(bean4);
                        }

                    }
                    // A type-100 divider closes a non-empty list; an empty cart gets no divider.
                    if (!ListUtils.isEmpty(list)) {
                        list.add(new BaseCartBean(100));
                    }
            }

                // Replaced with the new rows even when the server list was empty, so the shared
                // list never keeps rows from an earlier load.
                CartUtils.cartList = list;
                cartListView.simpleRequestData(list, 0, 0);
                // 全选状态图标
                if (CartUtils.isAllSelected()) {
                    cartListView.fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_h);
                } else {
                    cartListView.fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_cart_un);
                }
                CartPrice cartPrice = CartUtils.calcTotalPrice();
                cartListView.fragment.priceText.setText(PriceFormatter.format(cartPrice.price));
                cartListView.fragment.refreshCartVisibility(CartUtils.cartList);
                CartFragment fragment = cartListView.fragment;
                CartRoot content = data.getContent();
                // Any exception in this block is logged and the remaining header updates are
                // skipped. The rows, select-all icon and total price are already set by then.
                try {
                    CartCoupon coupon = content.coupon;
                    fragment.couponPriceText.setText("可用券金额 " + CommonUtils.formatNumber(coupon.couponAmount));
                    fragment.noCouponPriceText.setText("不可用券金额 " + CommonUtils.formatNumber(coupon.unCouponAmount));
                    // Both coupon amount texts are hidden together when UserStore reports coupons
                    // hidden.
                    fragment.couponPriceText.setVisibility(UserStore.isCouponHidden() ? View.GONE : View.VISIBLE);
                    fragment.noCouponPriceText.setVisibility(UserStore.isCouponHidden() ? View.GONE : View.VISIBLE);
                    fragment.aboveView.getFanliView().setVisibility(TextUtils.isEmpty(content.rebateMessage) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(content.rebateMessage)) {
                        fragment.aboveView.getFanliTxt().setText(Html.fromHtml(content.rebateMessage));
                    }
                    String totalHtml = "<font color='#E62129'>" + PriceFormatter.format(coupon.totalAmount) + "</font> ";
                    String freightHtml;
                    // A nonzero freight gap builds "buy X more for free shipping" with the amount
                    // in red. A gap of exactly 0.0 instead says freight is waived for today's
                    // order.
                    if (coupon.freightGapAmount != 0.0) {
                        String gapHtml = "<font color='#222222'>在购买</font> <font color='#E62129'>"
                                + PriceFormatter.format(coupon.freightGapAmount) + "</font> ";
                        freightHtml = gapHtml + "<font color='#222222'>即可免运费</font> ";
                    } else {
                        freightHtml = "<font color='#222222'>今日订单可减免运费</font> ";
                    }
                    String summaryHtml = "<font color='#222222'>当前购物车金额</font> " + totalHtml + freightHtml;
                    // The summary line is hidden when the cart total is exactly 0.0, but its text
                    // is still set.
                    fragment.aboveView.getByView().setVisibility(coupon.totalAmount == 0.0 ? View.GONE : View.VISIBLE);
                    fragment.aboveView.getByView().setText(Html.fromHtml(summaryHtml));
                    // 查询当前商品是否有优惠券
                    ArrayList couponGoods = CartUtils.getCouponGoods();
                    // With no coupon-eligible goods, the three coupon views are hidden. Otherwise
                    // the coupon amount is requested and CouponInfoCallback updates the fragment.
                    if (couponGoods.size() <= 0) {
                        fragment.yhLayout.setVisibility(View.GONE);
                        fragment.yhPriceLayout.setVisibility(View.GONE);
                        fragment.yhDetailText.setVisibility(View.GONE);
                    } else {
                        CommonApi.buildgetCouponAmount(couponGoods).submit(new CouponInfoCallback(fragment));
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
        } else {
            // A non-200 code shows the empty state with an empty row list.
            cartListView.fragment.refreshCartVisibility(new ArrayList<>());
            cartListView.setIsAllEmpty(true);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * Network failure leaves the same empty state as a non-200 reply. It also clears hasInited and
     * hides loading, which onSuccess does at its top.
     */
    @Override
    public void onFailed(ERR err) {
        cartListView.setIsAllEmpty(true);
        cartListView.fragment.refreshCartVisibility(new ArrayList<>());
        cartListView.fragment.hasInited = false;
        cartListView.hideLoading();
    }
}
