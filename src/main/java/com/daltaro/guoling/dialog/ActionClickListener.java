/*
 * Routes every click on many shop screens through one debounced handler. The integer action code
 * picks a branch, and each branch does one reaction: it starts a payment screen for a chosen pay
 * type, opens or closes a cart group, follows a home banner or link, copies a tracking or bank
 * account number, shares a QR bitmap, shows a goods popup or buy dialog, or opens goods detail.
 * Each instance holds an owner (the dialog, view, adapter or activity that built it) and a payload
 * (the clicked data item). The action code alone decides what types both are cast to, so a wrong
 * pairing fails with ClassCastException only when the click happens.
 */
package com.daltaro.guoling.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import adapter3.MultiItemAdapter;
import app.adapter.BannerAdapter;
import app.adapter.CommonItemAdapter;
import recycler.adapter.MultiTypeAdapter;
import app.util2.AppUtils;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.CartZhLyoutBean;
import com.daltaro.guoling.bean.common.WuliuItem;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.HomeDiyTitle;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.bean.min_bean.MinnData;
import com.daltaro.guoling.bean.mod_bean.ExpBean;
import com.daltaro.guoling.bean.mod_bean.ExpQsItem;
import com.daltaro.guoling.bean.pay_bean.PayStateBean;
import com.daltaro.guoling.main.page_cart.CartUtils;
import com.daltaro.guoling.main.page_home.home.view.HomeBaseTopView;
import com.daltaro.guoling.main.page_home.home.view.HomeTopView;
import com.daltaro.guoling.main.page_home.live_list.view.LiveShopView;
import com.daltaro.guoling.main.page_home.zone_all.pop.GoodsButPop;
import com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;
import com.daltaro.guoling.main.page_min.min_new.view.MinnDuigongView;
import com.daltaro.guoling.main.page_min.recharge.rec_pay.RecPayActivity;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.daltaro.guoling.module.order.OrderDetailActivity;
import com.daltaro.guoling.module.order.express.qs_express.ExpQsActivity;
import com.daltaro.guoling.module.pay.EwmPop;
import com.daltaro.guoling.module.pay.PayActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.ShareUtils;
import com.daltaro.guoling.tools.item.GoodsButNewView;
import com.daltaro.guoling.tools.item.GoodsButView;
import com.daltaro.guoling.ui.activits.TransferActivity;
import com.lornelio.xbase.ui.other.CmToast;
import log.ToastUtils;

/**
 * Instances are immutable, since all three fields are final and set once in a constructor, so one
 * listener always does the same thing with the same objects each time it fires.
 */
public final class ActionClickListener extends DebouncedClickListener {
    /**
     * Branch selector read in onNoDoubleClick. Values 0 to 21 have their own cases. Any other
     * value falls to the default branch, which expects MinnData as payload and MinnDuigongView as
     * owner.
     */
    public final int action;

    /**
     * The clicked data, whose type depends on action: PayStateBean for 0, 4 and 6, HomeBanner for
     * 2, 3 and 14, a String URL for 5, a Bitmap for 9, Goods for 11 and 12.
     */
    public final Object payload;
    /**
     * Supplies the context or state a branch needs. For example, in the payment branches it is a
     * PayTypeDialog whose activity, sourceType, orderNo, payTitle and price fields are passed to
     * the launched screen.
     */
    public final Object owner;

    /**
     * Stores the triple without checking it, so an owner or payload that does not match the action
     * only shows up as a cast failure at click time.
     */
    public ActionClickListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Shortcut fixed to action 1. The argument order is the reverse of the general constructor:
     * the first argument becomes payload and the second becomes owner.
     */
    public ActionClickListener(CartZhLyoutBean mZhLyout, CartItem holder) {
        action = 1;
        payload = mZhLyout;
        owner = holder;
    }

    /**
     * Hook called by DebouncedClickListener. Every branch runs on the calling thread, and branches
     * that find bad or empty data either return early or do nothing.
     */
    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case 0:
                PayStateBean payInfo = (PayStateBean) payload;
                PayTypeDialog payTypeDialog = (PayTypeDialog) owner;
                // Maps the chosen pay type string to the integer code PayActivity receives. Most
                // types pass through unchanged, e.g. "5" gives 5 and "24" gives 24. A type with no
                // case matches nothing, so no screen starts and the dialog stays open.
                switch (payInfo.type) {
                    case "1":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 1, payTypeDialog.price);
                        // The dialog is dismissed only after the payment screen has been
                        // requested, so it closes behind the new activity.
                        payTypeDialog.dismiss();
                        break;
                    case "2":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 2, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "3":
                        // Pay type "3" opens TransferActivity through a plain Intent. No order
                        // number, title or price is attached, unlike the PayActivity branches.
                        Context context = payTypeDialog.activity;
                        int requestCode = TransferActivity.defaultCode;
                        context.startActivity(new Intent(context, TransferActivity.class));
                        payTypeDialog.dismiss();
                        break;
                    case "4":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 4, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "5":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 5, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "6":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 6, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "7":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 7, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "12":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 12, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "14":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 14, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "20":
                    // "30" has no body of its own and falls through to the "20" body, so both
                    // types start PayActivity with code 20.
                    case "30":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 20, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "23":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 23, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                    case "24":
                        PayActivity.startPayActivity(payTypeDialog.activity, payTypeDialog.sourceType,
                                payTypeDialog.orderNo, payTypeDialog.payTitle, 24, payTypeDialog.price);
                        payTypeDialog.dismiss();
                        break;
                }
                break;
            case 1:
                CartZhLyoutBean cartZhLyoutBean = (CartZhLyoutBean) payload;
                // Flips openStatus between its two states. Any value other than 1, including 0 or
                // an unexpected 2, becomes 1, and 1 becomes 0.
                cartZhLyoutBean.openStatus = cartZhLyoutBean.openStatus == 1 ? 0 : 1;
                CartItem cartItem = (CartItem) owner;
                // The cart item is updated first and then the statically held CartUtils.listView
                // adapter redraws all rows. That list must already be assigned, or the notify call
                // throws NullPointerException.
                CartUtils.openCart(cartItem);
                CartUtils.listView.getAdapter().notifyDataSetChanged();
                break;
            case 2:
                HomeBanner homeBanner = (HomeBanner) payload;
                HomeBaseTopView homeBaseTopView = (HomeBaseTopView) owner;
                // Actions 2, 3 and 14 make the same openBanner call and differ only in which owner
                // type supplies the Context.
                AppUtils.openBanner(homeBaseTopView.getContext(), homeBanner);
                break;
            case 3:
                HomeBanner homeBanner2 = (HomeBanner) payload;
                HomeTopView homeTopView = (HomeTopView) owner;
                AppUtils.openBanner(homeTopView.getContext(), homeBanner2);
                break;
            case 4:
                PayStateBean payInfoo = (PayStateBean) payload;
                PayTypeDialog payTypeDialog2 = (PayTypeDialog) owner;
                // The coupon flow shifts the first two codes down by one: "1" gives 0 and "2"
                // gives 1. "20", "23" and "24" pass through unchanged. Types such as "4" to "14",
                // which the plain pay flow handles, do nothing here.
                switch (payInfoo.type) {
                    case "1":
                        CouponPayActivity.launch(payTypeDialog2.activity, payTypeDialog2.sourceType,
                                payTypeDialog2.orderNo, payTypeDialog2.payTitle, 0, payTypeDialog2.price);
                        payTypeDialog2.dismiss();
                        break;
                    case "2":
                        CouponPayActivity.launch(payTypeDialog2.activity, payTypeDialog2.sourceType,
                                payTypeDialog2.orderNo, payTypeDialog2.payTitle, 1, payTypeDialog2.price);
                        payTypeDialog2.dismiss();
                        break;
                    case "3":
                        Context context = payTypeDialog2.activity;
                        int requestCode = TransferActivity.defaultCode;
                        context.startActivity(new Intent(context, TransferActivity.class));
                        payTypeDialog2.dismiss();
                        break;
                    case "20":
                        CouponPayActivity.launch(payTypeDialog2.activity, payTypeDialog2.sourceType,
                                payTypeDialog2.orderNo, payTypeDialog2.payTitle, 20, payTypeDialog2.price);
                        payTypeDialog2.dismiss();
                        break;
                    case "23":
                        CouponPayActivity.launch(payTypeDialog2.activity, payTypeDialog2.sourceType,
                                payTypeDialog2.orderNo, payTypeDialog2.payTitle, 23, payTypeDialog2.price);
                        payTypeDialog2.dismiss();
                        break;
                    case "24":
                        CouponPayActivity.launch(payTypeDialog2.activity, payTypeDialog2.sourceType,
                                payTypeDialog2.orderNo, payTypeDialog2.payTitle, 24, payTypeDialog2.price);
                        payTypeDialog2.dismiss();
                        break;
                }

                break;
            case 5:
                String url = (String) payload;
                // A null or empty URL skips the popup entirely, and the owner is not even cast in
                // that case.
                if (!TextUtils.isEmpty(url)) {
                    // This is the fully qualified adapter.MultiTypeAdapter. It is a different
                    // class from the imported recycler.adapter.MultiTypeAdapter that actions 16 to
                    // 21 cast to.
                    adapter.MultiTypeAdapter topicBannerAdapter = (adapter.MultiTypeAdapter) owner;
                    Context context = topicBannerAdapter.getContext();
                    // The image URL is passed to the popup as the only element of an Object array.
                    new ImageFdPop(context, 2, new Object[]{url}).show();
                }
                break;
            case 6:
                PayStateBean payMinnInfo = (PayStateBean) payload;
                PayTypeDialog payMinnDialog = (PayTypeDialog) owner;

                // The recharge flow uses the same type-to-code mapping as the coupon flow in
                // action 4 ("1" gives 0, "2" gives 1, "20", "23" and "24" pass through), but it
                // starts RecPayActivity.
                switch (payMinnInfo.type) {
                    case "1":
                        RecPayActivity.start(payMinnDialog.activity, payMinnDialog.sourceType,
                                payMinnDialog.orderNo, payMinnDialog.payTitle, 0, payMinnDialog.price);
                        payMinnDialog.dismiss();
                        break;
                    case "2":
                        RecPayActivity.start(payMinnDialog.activity, payMinnDialog.sourceType,
                                payMinnDialog.orderNo, payMinnDialog.payTitle, 1, payMinnDialog.price);
                        payMinnDialog.dismiss();
                        break;
                    case "3":
                        Context context = payMinnDialog.activity;
                        int requestCode = TransferActivity.defaultCode;
                        context.startActivity(new Intent(context, TransferActivity.class));
                        payMinnDialog.dismiss();
                        break;
                    case "20":
                        RecPayActivity.start(payMinnDialog.activity, payMinnDialog.sourceType,
                                payMinnDialog.orderNo, payMinnDialog.payTitle, 20, payMinnDialog.price);
                        payMinnDialog.dismiss();
                        break;
                    case "23":
                        RecPayActivity.start(payMinnDialog.activity, payMinnDialog.sourceType,
                                payMinnDialog.orderNo, payMinnDialog.payTitle, 23, payMinnDialog.price);
                        payMinnDialog.dismiss();
                        break;
                    case "24":
                        RecPayActivity.start(payMinnDialog.activity, payMinnDialog.sourceType,
                                payMinnDialog.orderNo, payMinnDialog.payTitle, 24, payMinnDialog.price);
                        payMinnDialog.dismiss();
                        break;
                }
                break;
            case 7:
                WuliuItem wuliuItem = (WuliuItem) payload;
                // The delivery number is copied and the "copied successfully" toast shown without
                // checking what the value is. The activity itself serves as the Context.
                String deliverySn = wuliuItem.getDeliverySn();
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) owner;
                CommonUtils.copyToClipboard(orderDetailActivity, deliverySn);
                CmToast.showLong(orderDetailActivity, "复制成功");
                break;
            case 8:
                ExpQsItem expQsEmptyItem = (ExpQsItem) payload;
                // Copying happens only when delivery_sn is non-empty. info must be non-null, or
                // this check throws before any copy.
                if (!TextUtils.isEmpty(expQsEmptyItem.info.delivery_sn)) {
                    String deliverySnT = expQsEmptyItem.info.delivery_sn;
                    ExpQsActivity expQsActivity = (ExpQsActivity) owner;
                    CommonUtils.copyToClipboard(expQsActivity, deliverySnT);
                    CmToast.showLong(expQsActivity, "复制成功");
                }
                break;
            case 9:
                EwmPop ewmPop = (EwmPop) owner;
                Bitmap qrCodeUrl = (Bitmap) payload;
                // The popup's Context is cast to Activity for sharing, so the EwmPop must have
                // been built with an Activity context. The popup is hidden once sharing has been
                // started.
                Context context1 = ewmPop.getContext();
                ShareUtils.shareBitmap((Activity) context1, qrCodeUrl);
                ewmPop.hide();
                break;
            case 10:
                int defaultType = GoodsButNewView.DEFAULT_TYPE;
                GoodsButNewView goodsButNewView = (GoodsButNewView) owner;
                GoodsInfoMsg goodInfoMsg2 = (GoodsInfoMsg) payload;
                // With no detail text, a "no description yet" toast is shown and the method
                // returns without opening GoodsButPop.
                if (TextUtils.isEmpty(goodInfoMsg2.detail)) {
                    ToastUtils.showToast("暂无说明");
                    return;
                }
                new GoodsButPop(goodsButNewView.getContext(), 1,
                        new Object[]{goodInfoMsg2}).show();
                break;
            case 11:
                // Builds a fresh message object instead of reading one from the payload. The
                // goods' rebate rule becomes the detail text, and a fixed label value is set
                // before the owner view displays it.
                GoodsInfoMsg goodInfoMsg = new GoodsInfoMsg();
                goodInfoMsg.detail = ((Goods) payload).getGoodsRebateRule();
                goodInfoMsg.lable = "43";
                GoodsButView.showDetail((GoodsButView) owner, goodInfoMsg);
                break;
            case 12:
                Goods goods = (Goods) payload;
                // A stock count above zero opens the buy dialog. Zero or a negative count shows an
                // "out of stock" toast. The live shop view's Context must be an Activity for the
                // cast to succeed.
                if (goods.getStockNum() > 0) {
                    new NewBuyGoodsDialog((Activity) ((LiveShopView) owner).getContext(), goods).show();
                } else {
                    ToastUtils.showToast("暂无库存");
                }
                break;

            case 13:
                MultiItemAdapter multiItemAdapter = (MultiItemAdapter) owner;
                HomeXActTitle homeXActTitle = (HomeXActTitle) payload;
                // Opens with link type 5 whatever the title's own target_type is, unlike action
                // 21, which passes target_type through. An empty URL does nothing.
                if (!TextUtils.isEmpty(homeXActTitle.url)) {
                    AppUtils.openLinkByType(multiItemAdapter.getContext(), 5, homeXActTitle.url);
                }
                break;
            case 14:
                HomeBanner homeBanner3 = (HomeBanner) payload;
                BannerAdapter bannerAdapter = (BannerAdapter) owner;
                AppUtils.openBanner(bannerAdapter.getContext(), homeBanner3);
                break;
            // The copy and the toast both use the adapter's context.
            case 15:
                CommonItemAdapter expressAdapter = (CommonItemAdapter) owner;
                ExpBean expBean = (ExpBean) payload;
                CommonUtils.copyToClipboard(expressAdapter.getContext(), expBean.ErpOrder);
                CmToast.showLong(expressAdapter.getContext(), "复制成功");
                break;
            case 16:
                HomeXGoods homeXGoods2 = (HomeXGoods) payload;
                MultiTypeAdapter x2Adapter = (MultiTypeAdapter) owner;
                // An id of 0 is treated as "no goods found": a toast says so and the method
                // returns before GoodsDetailActivity starts. Actions 16, 18 and 20 behave the same
                // way.
                if (homeXGoods2.id == 0) {
                    CmToast.showLong(x2Adapter.getContext(), "未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(x2Adapter.getContext(), homeXGoods2.id);
                break;
            case 17:
                MultiTypeAdapter titleAdapter = (MultiTypeAdapter) owner;
                Context contextTitle = titleAdapter.getContext();
                HomeDiyTitle homediyTitle = (HomeDiyTitle) payload;
                // Actions 17 and 19 do the same thing. The link type comes from the title's
                // target_type, and any empty URL is left for openLinkByType to handle.
                AppUtils.openLinkByType(contextTitle, homediyTitle.target_type, homediyTitle.url);
                break;
            case 18:
                HomeXGoods homeXGoods3 = (HomeXGoods) payload;
                MultiTypeAdapter x3Adapter = (MultiTypeAdapter) owner;
                if (homeXGoods3.id == 0) {
                    CmToast.showLong(x3Adapter.getContext(), "未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(x3Adapter.getContext(), homeXGoods3.id);
                break;
            case 19:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                Context orderTypeContext = multiTypeAdapter.getContext();
                HomeDiyTitle typeDiyTitle = (HomeDiyTitle) payload;
                AppUtils.openLinkByType(orderTypeContext, typeDiyTitle.target_type, typeDiyTitle.url);
                break;
            case 20:
                HomeXGoods homeXGoods4 = (HomeXGoods) payload;
                MultiTypeAdapter x4Adapter = (MultiTypeAdapter) owner;
                if (homeXGoods4.id == 0) {
                    CmToast.showLong(x4Adapter.getContext(), "未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(x4Adapter.getContext(), homeXGoods4.id);
                break;
            case 21:
                MultiTypeAdapter multiTypeAdapter1 = (MultiTypeAdapter) owner;
                Context typeActContext = multiTypeAdapter1.getContext();
                HomeXActTitle titleTypeXact = (HomeXActTitle) payload;
                AppUtils.openLinkByType(typeActContext, titleTypeXact.target_type, titleTypeXact.url);
                break;
            default:
                // Catch-all for every action code not listed above. It copies a bank account
                // number from the payload.
                MinnData minnData = (MinnData) payload;
                // bank_info must be non-null. An empty account number skips both the copy and the
                // "copied successfully" toast, which here goes through ToastUtils without an
                // explicit Context.
                if (!TextUtils.isEmpty(minnData.bank_info.bank_account)) {
                    MinnDuigongView homedrawView = (MinnDuigongView) owner;
                    Context context2 = homedrawView.getContext();
                    CommonUtils.copyToClipboard(context2, minnData.bank_info.bank_account);
                    ToastUtils.showToast("复制成功");
                }
                break;
        }
    }
}
