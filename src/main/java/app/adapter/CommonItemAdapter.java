/*
 * Binds rows for many different lists: the single int viewType, fixed when the adapter is built,
 * picks the row layout in the constructors and the branch in convert that casts each item to one
 * bean class and fills that row's views. BaseQuickAdapter calls convert once for each row it
 * binds, passing a BaseViewHolder for the inflated layout. Several branches also read adapter
 * state (row position, header count, list size), so the same item can render differently depending
 * on where it sits. Taps reach callers in two ways: child view ids registered with
 * addOnClickListener for the base adapter's child-click callback, or listener objects built here
 * with the adapter, bean or holder. selectedGiftText is a static helper that the gift branch and
 * outside callers can share.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.common.HomeNav;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.HomeEntry;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.bean.home_bean.PtBean;
import com.daltaro.guoling.bean.home_bean.SelectionItem;
import com.daltaro.guoling.bean.home_bean.zone.ZPtListBean;
import com.daltaro.guoling.bean.home_bean.zone.ZPtTopListBean;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.bean.mod_bean.ExpBean;
import com.daltaro.guoling.bean.mod_bean.ExpListBean;
import com.daltaro.guoling.bean.mod_bean.UpImgsBean;
import com.daltaro.guoling.bean.mod_bean.XluLineBean;
import com.daltaro.guoling.bean.place_bean.DiscInfo;
import com.daltaro.guoling.bean.place_bean.GiftList;
import com.daltaro.guoling.bean.place_bean.PlaceGift;
import com.daltaro.guoling.bean.ywy.BangItemBean;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main.page_home.zone_all.view.ZonePtTimeView;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsTabsView;

import animation.AvatarClickListener;
import app.cart.ui.CartTextUtils;
import app.clickactions.ClickAction;
import display.DensityUtils;
import file.ListUtils;
import liveplay.ActivityRunnable;
import app.place.gift.GiftSelectListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通用适配器
 */
public final class CommonItemAdapter extends BaseQuickAdapter {
    /**
     * Set once by every constructor and never reassigned, so one adapter instance renders only one
     * row kind; every item in the data list must be the bean class its branch casts to, or convert
     * throws ClassCastException.
     */
    public final int viewType;

    /**
     * The caller supplies the layout, which must contain every view id that the convert branch for
     * viewType looks up.
     */
    public CommonItemAdapter(int layoutResId, int viewType, List data) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    public CommonItemAdapter(List data, int viewType) {
        // Layout chosen from viewType: 8, 14, 24, 25 and 28 have their own layouts and every other
        // value falls through to re_reco_items, e.g. viewType 5 inflates re_reco_items.
        super(viewType == 8 ? R.layout.re_home_xtop : viewType == 14 ? R.layout.re_zone_com_iitem :
                viewType==24 ? R.layout.item_means_coupon_all:
                viewType==25 ? R.layout.item_skillx_goods :
                viewType==28 ? R.layout.re_gift_pop_item: R.layout.re_reco_items, data);
        this.viewType = viewType;
    }

    /**
     * Taking the int first and an ArrayList second separates this overload from the (List, int)
     * one, so the argument order decides which layout table is used.
     */
    public CommonItemAdapter(int viewType, ArrayList list){
        // 18, 19 and 21 have their own layouts here; any other viewType is inflated with
        // re_zone_search.
        super(viewType==18 ? R.layout.re_zone_com_title : viewType==19 ? R.layout.re_zone_title : viewType==21 ? R.layout.re_bang_item : R.layout.re_zone_search, list);
        this.viewType = viewType;
    }

    public CommonItemAdapter(int viewType, boolean isBeng, ArrayList<BangItemBean> list) {
        // The layout is re_cons_bang_item for any viewType; the ranking branches 20 and 22 read
        // the cbeng_ ids from it.
        super(R.layout.re_cons_bang_item, list);
        this.viewType = viewType;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            case 0: {
                HomeXGoods xGoods = (HomeXGoods) item;
                // Image loading and the two price views go through shared helpers, so this branch
                // decides no price visibility itself.
                ImageLoader.loadGoodsImage(helper.getView(R.id.re_rco_img), xGoods.getImg());
                helper.setText(R.id.re_rco_name, xGoods.name);
                helper.setText(R.id.re_rco_des, xGoods.specification);
                // A new listener is built on each bind and replaces the one left on the recycled
                // row.
                helper.itemView.setOnClickListener(new AvatarClickListener(17));
                DensityUtils.showGoodsPrice(xGoods, helper.getView(R.id.re_rco_price), helper.getView(R.id.re_rco_price_0));
                break;
            }
            // 拼团商品
            case 1: {
                PtBean ptBean = (PtBean) item;
                ImageView mImage = helper.getView(R.id.hpt_img); // 商品图片
                ImageLoader.load(mImage, ptBean.picture);
                helper.setText(R.id.hpt_name, ptBean.name); // 商品名称
                // setTextAndWrap fills hpt_des with the specification as a side effect and returns
                // a StringBuilder; the formatted group price is appended to it and the result
                // becomes the hpt_price text.
                helper.setText(R.id.hpt_price, CartTextUtils.setTextAndWrap(helper, R.id.hpt_des, ptBean.specification, "拼团价")
                        .append(PriceFormatter.formatPriceString(ptBean.price)).toString());
                break;
            }
            // 推荐的商品
            case 2: {
                Goods goods = (Goods) item;
                ImageLoader.load(helper.getView(R.id.re_rco_img), goods.getImg());
                helper.setText(R.id.re_rco_name, goods.getName());
                helper.setText(R.id.re_rco_des, goods.getSpecification());
                // When prices are not enabled, a pending-review text replaces the member price.
                if (goods.isPriceEnable()) {
                    helper.setText(R.id.re_rco_price, PriceFormatter.formatPriceString(goods.getSellingPrice()));// 会员价
                } else {
                    helper.setText(R.id.re_rco_price, "审核中");
                }
                // Both values start at 0 and are only overwritten if parsing succeeds. A bad
                // selling price throws before prize is read, leaving both at 0. A null retail
                // price throws NullPointerException on unboxing, which is caught, leaving prize at
                // 0. Either way the strike-through below stays hidden.
                double sp = 0.00;
                double prize = 0.00;
                try {
                    sp = Double.parseDouble(goods.getSellingPrice());
                    prize = goods.getRetailPrice();
                } catch (Exception e) {

                }
                // The struck retail price is shown only when the selling price is at least one
                // cent and the retail price is strictly higher. Example: selling "12.5" and retail
                // 15.0 shows it; selling "12.5" and retail 12.5 hides it.
                if (goods.isPriceEnable() && goods.getRetailPrice() != null && (sp > 0.009) && (prize > sp)) {
                    helper.setText(R.id.re_rco_price_0, PriceFormatter.formatPrice(goods.getRetailPrice())); // 零售价
                    TextView tv = helper.getView(R.id.re_rco_price_0);
                    // Paint.setFlags replaces the paint's whole flag set with strike-through
                    // alone; it does not add to the existing flags.
                    tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // In BaseViewHolder, setGone's boolean means "visible": true sets VISIBLE and
                    // false sets GONE. Both outcomes are written on every bind, so a recycled row
                    // never keeps the previous item's state.
                    helper.setGone(R.id.re_rco_price_0, true);
                } else {
                    helper.setGone(R.id.re_rco_price_0, false);
                }
                // The whole Goods is handed over, and GoodsTabsView decides which tabs to draw
                // from it.
                GoodsTabsView goodsTabsView = helper.getView(R.id.re_tabs);
                goodsTabsView.setTabs(goods);
                break;
            }
            // 快捷入口
            case 3: {
                HomeEntry homeEntry = (HomeEntry) item;
                helper.setText(R.id.tv_title, homeEntry.name);
                // The label badge is hidden for every entry.
                helper.setGone(R.id.iv_label, false);
                ImageLoader.load((ImageView) helper.getView(R.id.iv_icon), homeEntry.img);
                break;
            }
            // 推荐商品
            case 4: {
                Goods goods = (Goods) item;
                helper.setText(R.id.tj_name, goods.getName());
                helper.setText(R.id.tj_model, goods.getSpecification());
                // The retail price is shown without checking isPriceEnable, unlike branches 2 and
                // 14.
                helper.setText(R.id.tj_price, PriceFormatter.formatPrice(goods.getRetailPrice()));
                ImageLoader.load(helper.getView(R.id.tj_img), goods.getImg());
                break;
            }
            // 广告图
            case 5: {
                HomeBanner banner = (HomeBanner) item;
                ImageLoader.loadBanner(helper.getView(R.id.re_dow_img), banner.img);
                break;
            }
            case 6: {
                HomeItem xGoods = (HomeItem) item;
                // The same default goods icon is passed as both the placeholder and the error
                // image.
                ImageLoader.loadWithPlaceholder(helper.getView(R.id.iv_img), xGoods.img, R.drawable.icon_default_goods, R.drawable.icon_default_goods);
                helper.setText(R.id.tv_name, xGoods.name);
                helper.setText(R.id.tv_model, xGoods.specification);
                // tv_price_0 is filled and struck through first, then its visibility is decided
                // below from the parsed prices.
                helper.setText(R.id.tv_price_0, PriceFormatter.formatPriceString(xGoods.retailPrice));
                TextView tvPrice0 = helper.getView(R.id.tv_price_0);
                tvPrice0.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_price, PriceFormatter.formatPriceString(xGoods.sellingPrice));
                // Parsing follows the same rule as branch 2: a failed parse of the selling price
                // leaves both values at 0, and a failed parse of the retail price leaves prize at
                // 0, so the struck price is hidden.
                double sp = 0.00;
                double prize = 0.00;
                try {
                    sp = Double.parseDouble(xGoods.sellingPrice);
                    prize = Double.parseDouble(xGoods.retailPrice);
                } catch (Exception e) {

                }
                // When prices are disabled, the pending-review text replaces the price and the
                // retail price is hidden regardless of its value.
                if (xGoods.priceEnable) {
                    helper.setText(R.id.tv_price, PriceFormatter.formatPriceString(xGoods.sellingPrice));
                    // Example: selling "8" and retail "10" shows the struck "10"; a null retail or
                    // a selling price of "0" hides it.
                    if (xGoods.priceEnable && xGoods.retailPrice != null && (sp > 0.009) && (prize > sp)) {
                        helper.setText(R.id.tv_price_0, PriceFormatter.formatPriceString(xGoods.retailPrice));
                        helper.setGone(R.id.tv_price_0, true);
                    } else {
                        helper.setGone(R.id.tv_price_0, false);
                    }
                } else {
                    helper.setText(R.id.tv_price, "审核中");
                    helper.setGone(R.id.tv_price_0, false);
                }
                break;
            }
            case 7: {
                SelectionItem selectionItem = (SelectionItem) item;
                helper.setText(R.id.tv_btn_xy, selectionItem.name);
                TextView tv = helper.getView(R.id.tv_btn_xy);
                // The selected state and the normal state each set both the text colour and the
                // background, so a recycled chip never mixes the two.
                if (selectionItem.isClick) { // 是否点击
                    tv.setTextColor(this.mContext.getColor(R.color.C7));
                    tv.setBackgroundResource(R.drawable.bg_card_c1_3dp);
                } else {
                    tv.setTextColor(this.mContext.getColor(R.color.C4));
                    tv.setBackgroundResource(R.drawable.bg_card_c4_line_3dp);
                }
                break;
            }
            // 首页导航
            case 8: {
                HomeNav homeNav = (HomeNav) item;
                ImageView img = helper.getView(R.id.re_xh_img);
                ImageLoader.loadNavIcon(img, homeNav.img);
                helper.setText(R.id.re_xh_name, homeNav.name);
                // The checked entry uses colour C1, any other uses C3. Unchecked icons get a 2dp
                // inset on all four sides, which draws them slightly smaller than the checked one.
                helper.setTextColor(R.id.re_xh_name, homeNav.check ? this.mContext.getColor(R.color.C1) : this.mContext.getColor(R.color.C3));
                if (homeNav.check) {
                    img.setPadding(0, 0, 0, 0);
                } else {
                    img.setPadding(DensityUtils.dp2px(2), DensityUtils.dp2px(2), DensityUtils.dp2px(2), DensityUtils.dp2px(2));
                }
                break;
            }
            // 快递号码的复制事件
            case 9: {
                ExpBean expBean = (ExpBean) item;
                helper.setText(R.id.exp_number, expBean.ErpOrder);
                // The extra marker is shown only when the adapter holds more than one tracking
                // number.
                if (mData.size() == 1) {
                   helper.setGone(R.id.exp_jian, false);
                } else {
                    helper.setGone(R.id.exp_jian, true);
                }
                // re_top is visible only on the row at adapter position 0.
                helper.setGone(R.id.re_top, (helper.getAdapterPosition() == 0));
                View tv = helper.getView(R.id.exp_fz);
                // The listener receives the adapter, the action code 15 and the bean, so the
                // tapped row's ErpOrder reaches the copy handler.
                tv.setOnClickListener(new ActionClickListener(this, 15, expBean));
                break;
            }
            // 物流信息
            case 10: {
                ExpListBean expLisBean = (ExpListBean) item;
                helper.setText(R.id.re_logi_title, expLisBean.explain);
                // Date and time are joined with no separator between them.
                helper.setText(R.id.re_logi_time, expLisBean.date + expLisBean.time);
                // The first row is the latest entry. It gets icon_logi_1, colour C1, the top
                // spacer and the connecting line.
                if (helper.getLayoutPosition() == 0) { // 第一个
                    helper.setGone(R.id.re_top, true);
                    helper.setGone(R.id.re_logi_line, true); // 线
                    helper.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_1);
                    helper.setTextColor(R.id.re_logi_title, this.mContext.getColor(R.color.C1));
                    helper.setTextColor(R.id.re_logi_time, this.mContext.getColor(R.color.C1));
                } else if (helper.getLayoutPosition() == this.getData().size()) { // 最后一个
                    helper.setGone(R.id.re_top, false);
                    helper.setGone(R.id.re_logi_line, false); // 线
                    helper.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2);
                    helper.setTextColor(R.id.re_logi_title, this.mContext.getColor(R.color.C4));
                    helper.setTextColor(R.id.re_logi_time, this.mContext.getColor(R.color.C4));
                } else { // 中间
                    helper.setGone(R.id.re_top, false);
                    helper.setGone(R.id.re_logi_line, true); // 线
                    helper.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2);
                    helper.setTextColor(R.id.re_logi_title, this.mContext.getColor(R.color.C4));
                    helper.setTextColor(R.id.re_logi_time, this.mContext.getColor(R.color.C4));
                }
                break;
            }
            // 订单列表的展示
            case 11: {
                // The piece count shown is the size of getGoodsIds.
                OrderItem orderItem = (OrderItem) item;
                //订单时间
                helper.setText(R.id.tv_time, "下单时间:" + orderItem.getCreateTime());
                // 数量
                helper.setText(R.id.tv_num, "共" + orderItem.getGoodsIds().size() + "件");
                // 订单号
                helper.setText(R.id.tv_order, orderItem.getOrderNumber());
                // 订单合计
                helper.setText(R.id.tv_price, PriceFormatter.formatPrice(orderItem.getPayableAmount()));
                // 点击事件
                helper.addOnClickListener(R.id.tv_btn_0);
                // Registered ids deliver taps to the base adapter's item-child click callback,
                // which must dispatch on view id. Buttons hidden further down stay registered but
                // cannot be tapped while GONE.
                helper.addOnClickListener(R.id.tv_btn_1);
                helper.addOnClickListener(R.id.tv_btn_2);
                helper.addOnClickListener(R.id.tv_btn_3);
                helper.addOnClickListener(R.id.tv_btn_5);
                helper.addOnClickListener(R.id.tv_btn_6);
                helper.addOnClickListener(R.id.tv_btn_7);
                helper.addOnClickListener(R.id.tv_btn_8);
                helper.addOnClickListener(R.id.tv_btn_9);
                helper.addOnClickListener(R.id.v_btn_scan);
                helper.addOnClickListener(R.id.order_check);
                // 查看发票
                if (ListUtils.isNotEmpty(orderItem.getElectronicInvoice()))
                    helper.setGone(R.id.tv_btn_5, true);
                else
                    helper.setGone(R.id.tv_btn_5, false);
                // 订单类别
                switch (orderItem.getCategory()) {
                    // A category other than 0, 1, 2 or 1000 leaves tv_order_title with whatever
                    // text the recycled row last held.
                    case 0: {
                        helper.setText(R.id.tv_order_title, "普药订单：");
                        break;
                    }
                    case 1: {
                        helper.setText(R.id.tv_order_title, "麻黄碱订单：");
                        break;
                    }
                    case 2: {
                        helper.setText(R.id.tv_order_title, "血液制品订单：");
                        break;
                    }
                    case 1000: {
                        helper.setText(R.id.tv_order_title, "非药品订单：");
                        break;
                    }
                }
                // 订单状态文字颜色
                helper.setTextColor(R.id.tv_status, this.getContext().getColor(R.color.C1));
                // 订单状态
                if (orderItem.getPayment() == 1) { // 已支付
                    // For paid orders the status maps as follows: below 0 is cancelled, 0 is
                    // pending, 1 to 3 is awaiting shipment, 4 is shipped, and 5 is completed.
                    // Example: status 2 shows "待出货". Status 6 or higher sets no text, and neither
                    // does a payment value other than 1, 0 or -1.
                    if (orderItem.getStatus() < 0) {
                        helper.setText(R.id.tv_status, "已取消");
                    } else if (orderItem.getStatus() == 0) {
                        helper.setText(R.id.tv_status, "待处理");
                    } else if (orderItem.getStatus() < 4) {
                        helper.setText(R.id.tv_status, "待出货");
                    } else if (orderItem.getStatus() < 5) {
                        helper.setText(R.id.tv_status, "已出库");
                    } else if (orderItem.getStatus() < 6) {
                        helper.setText(R.id.tv_status, "已完成");
                    }
                } else if (orderItem.getPayment() == 0) { // 待支付
                    // Unpaid and not cancelled shows the awaiting-payment text and is the only
                    // state that switches the colour from C1 to C8.
                    if (orderItem.getStatus() < 0) {
                        helper.setText(R.id.tv_status, "已取消");
                    } else {
                        helper.setText(R.id.tv_status, "待付款");
                        helper.setTextColor(R.id.tv_status, this.getContext().getColor(R.color.C8));
                    }
                } else if (orderItem.getPayment() == -1) {
                    // For refunded payments (-1), only a negative status shows cancelled; any
                    // other status shows refunded.
                    if (orderItem.getStatus() < 0) {
                        helper.setText(R.id.tv_status, "已取消");
                    } else {
                        helper.setText(R.id.tv_status, "已退款");
                    }
                }
                // 订单图片
                if (orderItem.getGoodsPictures().size() > 2) {
                    // Up to three thumbnails fill fixed slots, and slot n is visible only when the
                    // list has at least n pictures. Example: two pictures show iv_img_1 and
                    // iv_img_2 and hide iv_img_3. Pictures after the third are not shown.
                    ImageView img = helper.getView(R.id.iv_img_3);
                    ImageLoader.loadOrderPicture(img, orderItem.getGoodsPictures().get(2));
                    helper.setGone(R.id.iv_img_3, true);
                } else {
                    helper.setGone(R.id.iv_img_3, false);
                }
                if (orderItem.getGoodsPictures().size() > 1) {
                    ImageView img = helper.getView(R.id.iv_img_2);
                    ImageLoader.loadOrderPicture(img, orderItem.getGoodsPictures().get(1));
                    helper.setGone(R.id.iv_img_2, true);
                } else {
                    helper.setGone(R.id.iv_img_2, false);
                }
                if (orderItem.getGoodsPictures().size() > 0) {
                    ImageView img = helper.getView(R.id.iv_img_1);
                    ImageLoader.loadOrderPicture(img, orderItem.getGoodsPictures().get(0));
                    helper.setGone(R.id.iv_img_1, true);
                } else {
                    helper.setGone(R.id.iv_img_1, false);
                }
                // tv_btn_0 is visible for every order.
                helper.setGone(R.id.tv_btn_0, true);
                // tv_btn_1 appears only for orders that are not cancelled and still unpaid, and
                // whose paymentMethod is neither 3 nor 4.
                if (orderItem.getStatus() > -1 && orderItem.getPayment() == 0) {
                    if (orderItem.getPaymentMethod() == 4 || orderItem.getPaymentMethod() == 3)
                        helper.setGone(R.id.tv_btn_1, false);
                    else
                        helper.setGone(R.id.tv_btn_1, true);
                } else {
                    helper.setGone(R.id.tv_btn_1, false);
                }
                // tv_btn_2 needs the same conditions as tv_btn_1 and, in addition, a status of 0
                // or 1.
                if (orderItem.getStatus() > -1 && orderItem.getStatus() < 2 && orderItem.getPayment() == 0 && orderItem.getPaymentMethod() != 3 && orderItem.getPaymentMethod() != 4) {
                    helper.setGone(R.id.tv_btn_2, true);
                } else {
                    helper.setGone(R.id.tv_btn_2, false);
                }
                // tv_btn_7 is shown only when the status is exactly 4.
                if (orderItem.getStatus() == 4) {
                    helper.setGone(R.id.tv_btn_7, true);
                } else {
                    helper.setGone(R.id.tv_btn_7, false);
                }
                // tv_btn_6 appears only when a logistics number is present.
                if (!TextUtils.isEmpty(orderItem.getLogisticsSn())) {
                    helper.setGone(R.id.tv_btn_6, true);
                } else {
                    helper.setGone(R.id.tv_btn_6, false);
                }
                if (orderItem.getStatus() >= 3) {
                    helper.setGone(R.id.tv_btn_8, false);
                } else {
                    helper.setGone(R.id.tv_btn_8, false);
                }
                // 支付凭证
                if (orderItem.getPayment() == 0 && orderItem.getPaymentMethod() == 0) {
                    // The voucher button applies only to unpaid orders with paymentMethod 0. Its
                    // label switches between viewing and uploading according to isPayImgFlag.
                    helper.setGone(R.id.tv_btn_3, true);
                    if (orderItem.getPayment() == 0 && orderItem.isPayImgFlag()) {
                        helper.setText(R.id.tv_btn_3, "查看凭证");
                    } else {
                        helper.setText(R.id.tv_btn_3, "上传凭证");
                    }
                } else {
                    helper.setGone(R.id.tv_btn_3, false);
                }
                // 开票状态
                if (orderItem.getStatus() < 4) {
                    helper.setGone(R.id.tv_btn_9, false);
                } else {
                    helper.setGone(R.id.tv_btn_9, false);
                    // For status 4 and above the label follows invoiceStatus: 1 means in progress,
                    // 2 means download, and any other value means apply.
                    switch (orderItem.getInvoiceStatus()) {
                        case 1: {
                            helper.setText(R.id.tv_btn_9, "开票中");
                            break;
                        }
                        case 2: {
                            helper.setText(R.id.tv_btn_9, "下载发票");
                            break;
                        }
                        default: {
                            helper.setText(R.id.tv_btn_9, "申请开票");
                            break;
                        }
                    }
                }
                HorizontalScrollView tvBtnScroll = helper.getView(R.id.tv_btn_scroll);
                // post queues the runnable on the scroll view's UI thread, so it runs after this
                // bind returns rather than during it.
                tvBtnScroll.post(new ActivityRunnable(tvBtnScroll, 7));
                break;
            }
            // 中间选择添加图片信息的展示页面
            case 12: {
                UpImgsBean imgsBean = (UpImgsBean) item;
                // The varargs call registers all three ids for the child-click callback in one
                // step.
                helper.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear, R.id.re_prop_img_lyout);
                // 先判断是否有图片
                if (TextUtils.isEmpty(imgsBean.imgPath)) { // 没有图像
                    helper.setGone(R.id.re_prop_add, true);
                    helper.setGone(R.id.re_prop_img_lyout, false);
                } else { // 有图像
                    helper.setGone(R.id.re_prop_add, false);
                    helper.setGone(R.id.re_prop_img_lyout, true);
                    // 图片赋值
                    ImageLoader.load(helper.getView(R.id.re_prop_img), imgsBean.imgPath);
                }
                break;
            }
            // 热卖等商品
            case 13: {
                HomeXGoods xGoods = (HomeXGoods) item;
                ImageLoader.loadHotGoodsImage(helper.getView(R.id.re_rco_img), xGoods.getImg());
                helper.setText(R.id.re_rco_name, xGoods.name);
                helper.setText(R.id.re_rco_des, xGoods.specification);
                DensityUtils.showGoodsPrice(xGoods, helper.getView(R.id.re_rco_price), helper.getView(R.id.re_rco_price_0));
                // Unlike branch 0, the row's click listener is a ClickAction built with this
                // adapter and code 2.
                helper.itemView.setOnClickListener(new ClickAction(this, 2));
                break;
            }
            // 分区的商品图片
            case 14: {
                Goods goods = (Goods) item;
                ImageView img = helper.getView(R.id.re_zonm_item_img);
                ImageLoader.load(img, goods.getImg());
                helper.setText(R.id.re_zonm_item_name, goods.getName());
                // The fixed purchase quantity is shown after an "x".
                helper.setText(R.id.re_zonm_item_num, "x" + goods.getFixed_buy());
                // Same price rule as branch 2, without the struck retail price.
                if (goods.isPriceEnable()) {
                    helper.setText(R.id.re_zonm_item_price, PriceFormatter.formatPriceString(goods.getSellingPrice()));
                } else {
                    helper.setText(R.id.re_zonm_item_price, "审核中");
                }
                break;
            }
            // 优惠券分品
            case 15: {
                CouponItem couponItem = (CouponItem) item;
                helper.setText(R.id.re_zcou_price, PriceFormatter.formatPrice(couponItem.getDenomination())); // 金额
                helper.setText(R.id.re_zcou_name, couponItem.getName()); // 名称
                helper.setText(R.id.re_zcou_mk, "满" + CommonUtils.formatNumber(couponItem.getUseCondition()) + "可用"); // 满多少可用
                // The claimed badge is visible only when getReceive is 1.
                if (couponItem.getReceive() == 1) {
                    helper.setGone(R.id.re_zcou_ylq, true);
                } else {
                    helper.setGone(R.id.re_zcou_ylq, false);
                }
                break;
            }
            // 拼团商品
            case 16: {
                ZPtListBean zPtListBean = (ZPtListBean) item;
                // The four ids cover confirm, decrease, the quantity field and increase, all
                // handled through the child-click callback.
                helper.addOnClickListener(R.id.re_zpt_ok, R.id.re_zpt_remove, R.id.re_zpt_edt, R.id.re_zpt_add);
                // 图片
                ImageView img = helper.getView(R.id.re_zpt_img);
                ImageLoader.load(img, zPtListBean.picture);
                // 名称
                StringBuilder sBuffer = CartTextUtils.setTextAndWrap(helper, R.id.re_zpt_name, zPtListBean.name, "厂家: ");
                // Each CartTextUtils call fills one TextView as a side effect and passes the
                // StringBuilder along. The builder's final content, ending with expiration_date,
                // is written to re_zpt_xq.
                sBuffer = CartTextUtils.appendAndSetText(sBuffer, zPtListBean.manufacturer_name, helper, R.id.re_zpt_cj, "规格: ");
                sBuffer = CartTextUtils.appendAndSetText(sBuffer, zPtListBean.specification, helper, R.id.re_zpt_gg, "效期: ");
                sBuffer.append(zPtListBean.expiration_date);
                helper.setText(R.id.re_zpt_xq, sBuffer.toString());
                // 详情
                helper.setText(R.id.re_zpt_qg, "" + CommonUtils.formatNumber(zPtListBean.minimum));
                helper.setText(R.id.re_zpt_xg, "" + CommonUtils.formatNumber(zPtListBean.maximum));
                // re_zpt_edt receives the formatted current num. The builder returned from that
                // call has the actual participant count appended and becomes the re_zpt_msg text.
                helper.setText(R.id.re_zpt_msg, CartTextUtils.setTextAndWrap(helper, R.id.re_zpt_edt, "" + CommonUtils.formatNumber(zPtListBean.num), "已有").append(zPtListBean.people_number_actual).append("人参团").toString());
                helper.setText(R.id.re_zpt_yp, "已拼: " + zPtListBean.buy_number_actual);
                helper.setText(R.id.re_zpt_kc, "仅剩: " + zPtListBean.quantity_virtual);
                // 按钮逻辑
                if (zPtListBean.num <= zPtListBean.minimum) {
                    // The icons only reflect the limits, they do not enforce them: minus is greyed
                    // when num is at or below minimum, plus when num is at or above maximum.
                    // Example: minimum 2, maximum 10 and num 2 greys minus and leaves plus active.
                    helper.setImageResource(R.id.re_zpt_remove, R.drawable.icon_zone_com_remove_no);
                } else {
                    helper.setImageResource(R.id.re_zpt_remove, R.drawable.icon_zone_com_remove);
                }
                if (zPtListBean.num >= zPtListBean.maximum) {
                    helper.setImageResource(R.id.re_zpt_add, R.drawable.icon_zone_com_add_no);
                } else {
                    helper.setImageResource(R.id.re_zpt_add, R.drawable.icon_zone_com_add);
                }
                // 价格
                double sp = 0.00;
                double prize = 0.00;
                // price is parsed first, so if it fails both values stay 0; if only selling_price
                // fails, the group price survives and the original price stays 0.
                try {
                    prize = Double.parseDouble(zPtListBean.price);
                    sp = Double.parseDouble(zPtListBean.selling_price);
                } catch (Exception e) {

                }
                // 拼团价
                helper.setText(R.id.re_zpt_price, PriceFormatter.formatPrice(prize));
                // 原价
                if ((prize > 0.009) && (sp > prize)) {
                    // The struck original price appears only when the group price is at least one
                    // cent and the original price is higher. Example: price "9.9" and
                    // selling_price "12" shows 12 struck through.
                    helper.setText(R.id.re_zpt_yprice, PriceFormatter.formatPrice(sp));
                    TextView mY = helper.getView(R.id.re_zpt_yprice);
                    mY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    helper.setGone(R.id.re_zpt_yprice, true);
                } else {
                    helper.setGone(R.id.re_zpt_yprice, false);
                }
                break;
            }
            // 上部的时间轴
            case 17: {
                ZPtTopListBean topListBean = (ZPtTopListBean) item;
                ZonePtTimeView timeView = helper.getView(R.id.re_zptop_time_view);
                // Status 1 shows re_zpt_lyout with a countdown and hides the time text. Status 2
                // and every other value hide the layout and show a formatted time instead.
                switch (topListBean.status) { // 1进行中 2即将开始 其他已结束
                    case 1: {
                        helper.setText(R.id.re_zptop_title, "进行中");
                        helper.setGone(R.id.re_zpt_lyout, true);
                        helper.setGone(R.id.re_zptop_time, false);
                        if (!TextUtils.isEmpty(topListBean.end_time)) {
                            long value = DateUtils.parseTime(topListBean.end_time);
                            long endTime = value - System.currentTimeMillis();
                            // The countdown is given in whole seconds until end_time. Example: an
                            // end 90 000 ms away passes 90. An end already in the past passes a
                            // negative value unchanged.
                            timeView.setStartTime(endTime / 1000);
                        }
                        break;
                    }
                    case 2: {
                        helper.setText(R.id.re_zptop_title, "即将开始");
                        helper.setGone(R.id.re_zpt_lyout, false);
                        helper.setGone(R.id.re_zptop_time, true);
                        if (!TextUtils.isEmpty(topListBean.start_time)) {
                            long startTime = DateUtils.parseTime(topListBean.start_time);
                            System.currentTimeMillis();
                            // The upcoming state shows the start time as month/day hour:minute.
                            helper.setText(R.id.re_zptop_time, DateUtils.formatTime(startTime, "MM/dd HH:mm"));
                        }
                        break;
                    }
                    default: {
                        helper.setText(R.id.re_zptop_title, "已结束");
                        helper.setGone(R.id.re_zpt_lyout, false);
                        helper.setGone(R.id.re_zptop_time, true);
                        if (!TextUtils.isEmpty(topListBean.end_time)) {
                            // Ended slots show their end time in the same format.
                            long startTime = DateUtils.parseTime(topListBean.end_time);
                            helper.setText(R.id.re_zptop_time, DateUtils.formatTime(startTime, "MM/dd HH:mm"));
                        }
                        break;
                    }
                }
                // The selected slot uses C8 with the highlighted background, and the others use C7
                // with the plain one.
                if (topListBean.isClick) {
                    helper.setTextColor(R.id.re_zptop_title, this.mContext.getColor(R.color.C8));
                    helper.setTextColor(R.id.re_zptop_time, this.mContext.getColor(R.color.C8));
                    helper.setBackgroundRes(R.id.re_zptop_bg, R.drawable.icon_zone_pt_topbg);
                    helper.setTextColor(R.id.re_zpt_bt, this.mContext.getColor(R.color.C8));
                } else {
                    helper.setTextColor(R.id.re_zptop_title, this.mContext.getColor(R.color.C7));
                    helper.setTextColor(R.id.re_zptop_time, this.mContext.getColor(R.color.C7));
                    helper.setBackgroundRes(R.id.re_zptop_bg, R.drawable.icon_zone_pt_topbg_c);
                    helper.setTextColor(R.id.re_zpt_bt, this.mContext.getColor(R.color.C7));
                }
                // 判断上部的显示情况
                int width = 0;
                // With exactly two slots each takes half of the screen width minus 20dp. Example:
                // a 1080 px screen at density 3 gives (1080 - 60) / 2 = 510 px. Any other count
                // uses a fixed 180dp. The cast requires the adapter's context to be an Activity.
                if (this.getData().size() == 2) {
                    width = DensityUtils.screenWidth((Activity) this.mContext) - DensityUtils.dp2px(this.mContext, 20f);
                    width = width / this.getData().size();
                } else {
                    width = DensityUtils.dp2px(this.mContext, 180f);
                }
                // The params are changed and set back on the view so that the new width takes
                // effect.
                ViewGroup.LayoutParams layParas = helper.getView(R.id.re_zptop_bg).getLayoutParams();
                layParas.width = width;
                helper.getView(R.id.re_zptop_bg).setLayoutParams(layParas);
                break;
            }
            // 头部分区标题
            case 18: {
                ZTitleItemBean zZoneBean = (ZTitleItemBean) item;
                // The top spacer shows only on the row at layout position 0, which with a header
                // view is the header's position rather than the first data row.
                helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0); // 头部显示
                helper.setText(R.id.re_zonc_txt, zZoneBean.name); // 名称
                // The checked tab gets a fixed pink-red colour and the filled background, while
                // unchecked tabs use C7 and the outline background.
                if (zZoneBean.isCheck) {
                    helper.setTextColor(R.id.re_zonc_txt, Color.parseColor("#FF3F6B"));
                    helper.setBackgroundResource(R.id.re_zonc_txt, R.drawable.icon_zone_search_100dp);
                } else {
                    helper.setTextColor(R.id.re_zonc_txt, this.getContext().getColor(R.color.C7));
                    helper.setBackgroundResource(R.id.re_zonc_txt, R.drawable.icon_zone_search_100dp_no);
                }
                break;
            }
            case 19: {
                ZoneTitleBean zZoneBean = (ZoneTitleBean) item;
                helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0); // 头部显示
                helper.setText(R.id.re_zont_txt, zZoneBean.name); // 名称
                // Same pattern as branch 18 with this layout's ids, an orange checked colour and
                // the title backgrounds.
                if (zZoneBean.isCheck) {
                    helper.setTextColor(R.id.re_zont_txt, Color.parseColor("#FF9846"));
                    helper.setBackgroundResource(R.id.re_zont_txt, R.drawable.icon_zone_title);
                } else {
                    helper.setTextColor(R.id.re_zont_txt, this.getContext().getColor(R.color.C7));
                    helper.setBackgroundResource(R.id.re_zont_txt, R.drawable.icon_zone_title_no);
                }
                break;
            }
            case 20: {
                BangItemBean zZoneBean = (BangItemBean) item;
                // 获取当前的索引
                int index = helper.getLayoutPosition() - this.getHeaderLayoutCount();
                int stia = index;
                // index counts data rows only, because header views are subtracted. The first
                // three rows get medal images 1 to 3, and later rows get a number.
                if (stia < 3) {
                    helper.setGone(R.id.cbeng_item_phi, true);
                    helper.setGone(R.id.cbeng_item_pht, false);
                    if (index == 0) {
                        ImageLoader.loadResource(helper.getView(R.id.cbeng_item_phi), R.drawable.icon_paih_1);
                    }
                    if (index == 1) {
                        ImageLoader.loadResource(helper.getView(R.id.cbeng_item_phi), R.drawable.icon_paih_2);
                    }
                    if (index == 2) {
                        ImageLoader.loadResource(helper.getView(R.id.cbeng_item_phi), R.drawable.icon_paih_3);
                    }
                } else {
                    helper.setGone(R.id.cbeng_item_phi, false);
                    helper.setGone(R.id.cbeng_item_pht, true);
                    // The rank number uses layout position + 1, not index + 1. With no headers,
                    // index 3 shows "4".
                    helper.setText(R.id.cbeng_item_pht, "" + (helper.getLayoutPosition() + 1));
                }
                helper.setText(R.id.cbeng_item_name, zZoneBean.name);
                helper.setText(R.id.cbeng_item_price, PriceFormatter.formatPriceString(zZoneBean.order_amount));
                break;
            }
            case 21: {
                BangItemBean zZoneBean = (BangItemBean) item;
                // 获取当前的索引
                int index = helper.getLayoutPosition() - this.getHeaderLayoutCount();
                // Same ranking logic as branch 20, but with the beng_ ids from re_bang_item.
                if (index < 3) {
                    helper.setGone(R.id.beng_item_phi, true);
                    helper.setGone(R.id.beng_item_pht, false);
                    if (index == 0) {
                        ImageLoader.loadResource(helper.getView(R.id.beng_item_phi), R.drawable.icon_paih_1);
                    }
                    if (index == 1) {
                        ImageLoader.loadResource(helper.getView(R.id.beng_item_phi), R.drawable.icon_paih_2);
                    }
                    if (index == 2) {
                        ImageLoader.loadResource(helper.getView(R.id.beng_item_phi), R.drawable.icon_paih_3);
                    }
                } else {
                    helper.setGone(R.id.beng_item_phi, false);
                    helper.setGone(R.id.beng_item_pht, true);
                    // As in branch 20, the number comes from the layout position, so with no
                    // headers the fourth row shows "4".
                    helper.setText(R.id.beng_item_pht, "" + (helper.getLayoutPosition() + 1));
                }
                helper.setText(R.id.beng_item_name, zZoneBean.name);
                helper.setText(R.id.beng_item_price, PriceFormatter.formatPriceString(zZoneBean.order_amount));
                break;
            }
            case 22: {
                BangItemBean zZoneBean = (BangItemBean) item;
                // 获取当前的索引
                int index = helper.getLayoutPosition() - this.getHeaderLayoutCount();
                // Same ranking logic as branch 20 on the cbeng_ ids.
                if (index < 3) {
                    helper.setGone(R.id.cbeng_item_phi, true);
                    helper.setGone(R.id.cbeng_item_pht, false);
                    if (index == 0) {
                        ImageLoader.loadResource(helper.getView(R.id.cbeng_item_phi), R.drawable.icon_paih_1);
                    }
                    if (index == 1) {
                        ImageLoader.loadResource(helper.getView(R.id.cbeng_item_phi), R.drawable.icon_paih_2);
                    }
                    if (index == 2) {
                        ImageLoader.loadResource(helper.getView(R.id.cbeng_item_phi), R.drawable.icon_paih_3);
                    }
                } else {
                    helper.setGone(R.id.cbeng_item_phi, false);
                    helper.setGone(R.id.cbeng_item_pht, true);
                    helper.setText(R.id.cbeng_item_pht, "" + (helper.getLayoutPosition() + 1));
                }
                // This ranking reads goods_name and amount rather than name and order_amount.
                helper.setText(R.id.cbeng_item_name, zZoneBean.goods_name);
                helper.setText(R.id.cbeng_item_price, PriceFormatter.formatPriceString(zZoneBean.amount));
                break;
            }
            // 热销套餐
            case 23: {
                Goods goods = (Goods) item;
                ImageView mImage = helper.getView(R.id.re_hpack_img);
                ImageLoader.load(mImage, goods.getImg());
                helper.setText(R.id.re_hpack_name, goods.getName());
                // The label is followed directly by the fixed purchase quantity, with no space.
                helper.setText(R.id.re_hpack_num, "数量" + goods.getFixed_buy());
                helper.setText(R.id.re_hpack_price, PriceFormatter.formatPriceString(goods.getSellingPrice()));
                break;
            }
            // 优惠券
            case 24:{
                // 得到优惠券的具体
                CouponItem item1 = (CouponItem) item;
                // The holder's view lookups are kept in locals, and every field below is written
                // from them.
                TextView tv_money = (TextView) helper.getView(R.id.tv_money);
                TextView tv_cill = (TextView) helper.getView(R.id.tv_cill);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_date = (TextView) helper.getView(R.id.tv_date);
                TextView tv_info = (TextView) helper.getView(R.id.tv_info);
                ImageView iv_status = (ImageView) helper.getView(R.id.iv_status);
                // 满减金额
                DecimalFormat decimalFormat=new DecimalFormat("######0.##");
                // The pattern keeps at most two decimals and drops trailing zeros: 50.0 shows
                // "50", 12.5 shows "12.5", and 3.456 rounds to "3.46".
                tv_money.setText(""+decimalFormat.format(item1.getDenomination()));// 金额
                // 满多少可用
                if (TextUtils.isEmpty(item1.getTitle())) {
                    // An empty or null title is written as "" so that a recycled row does not keep
                    // an old threshold.
                    tv_cill.setText("");
                } else {
                    tv_cill.setText(item1.getTitle());
                }
                tv_name.setText(item1.getName()); // 名称
                // 使用时间
                if (item1.getUseEndDate().equals(item1.getUseStartDate())) { // 单天
                    // When the start and end dates are equal strings, only that single date is
                    // shown.
                    tv_date.setText("使用时间："+item1.getUseStartDate());
                } else {
                    try {
                        // Different dates are parsed as yyyy-MM-dd and shown as a month-day range.
                        // If either fails to parse, the raw strings are shown joined the same way.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat df2 = new SimpleDateFormat("MM-dd");
                        // 类型转换
                        Date date = df.parse(item1.getUseStartDate());
                        Date endDate = df.parse(item1.getUseEndDate());
                        tv_date.setText("使用时间："+df2.format(date) +"至"+df2.format(endDate));
                    } catch (Exception e) {
                        tv_date.setText("使用时间："+item1.getUseStartDate() +"至"+item1.getUseEndDate());
                    }
                }
                // 适用范围
                tv_info.setText("适用范围：" + item1.getDescription());
                // The received stamp is visible only when getReceive is 1.
                if(item1.getReceive() == 1){ // 已领取
                    iv_status.setVisibility(View.VISIBLE);
                }else{
                    iv_status.setVisibility(View.GONE);
                }
                break;
            } // 秒杀商品
            case 25:{
                HomeXGoods xGoods = (HomeXGoods) item;
                ImageLoader.loadGoodsImage(helper.getView(R.id.iv_img), xGoods.getImg());
                helper.setText(R.id.tv_name, xGoods.name);
                helper.setText(R.id.tv_model, xGoods.specification);
                DensityUtils.showGoodsPrice(xGoods, helper.getView(R.id.tv_price), helper.getView(R.id.tv_price_0));
                // 判断剩余的个数
                double total = xGoods.total;
                double quantity = xGoods.quantity;
                // Claimed count = total - quantity, floored at 0. Example: total 100 and quantity
                // 30 shows 70; a quantity above total shows 0.
                double sub = total - quantity;
                helper.setText(R.id.tv_yiq, sub>0? "已抢"+CommonUtils.formatNumber(sub) : "已抢0");
                break;
            }
            case 26:{
                XluLineBean item1 = (XluLineBean) item;
                // 动态
                helper.setText(R.id.xiu_name, item1.name);
                // The time text comes already formatted from the bean's getStringTime.
                helper.setText(R.id.xiu_time, item1.getStringTime());
                break;
            }
            // 赠品显示
            case 27:{
                // Gift rows are bound in bindGiftItem, and the holder is passed along so that the
                // select listener can refresh this row.
                bindGiftItem(helper, item);
                break;
            }
            // 赠品类型
            case 28: {
                GiftList giftList=(GiftList) item;
                // The text is the gift name, " x" and the count. Example: name A with num 2 gives
                // "A x2".
                helper.setText(R.id.pop_gift_txt, giftList.name +" x"+giftList.num); // 赋值
                // Only select == 1 draws the checked box; every other value draws it unchecked.
                if(giftList.select == 1){
                    helper.setBackgroundResource(R.id.pop_gift_check, R.drawable.icon_checkbox_regist_h);
                }else{
                    helper.setBackgroundResource(R.id.pop_gift_check, R.drawable.icon_checkbox_cart_un);
                }
                break;
            }
            default: {
                // Any viewType without its own case, including values above 28, binds DiscInfo
                // items with the same select == 1 checkbox rule.
                DiscInfo item1 = (DiscInfo) item;
                helper.setText(R.id.pop_sy_txt, item1.name);
                if (item1.select == 1) {
                    helper.setBackgroundResource(R.id.pop_sy_check, R.drawable.icon_checkbox_regist_h);
                } else {
                    helper.setBackgroundResource(R.id.pop_sy_check, R.drawable.icon_checkbox_cart_un);
                }
                break;
            }
        }
    }
    // 返回已选择的赠品文字，没有选择时为空
    public static String selectedGiftText(List<GiftList> giftList) {
        // 先判断是否有已经选择的赠品
        int is = -1;
        // Scanning stops at the first gift with select == 1, so only that gift is reported.
        // Example: [A unselected, B selected with num 2, C selected] returns "已选择：B x2". No
        // selection, or an empty list, returns "".
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).select == 1) { // 有选择的赠品
                is = i;
                break;
            }
        }
        // 进行赋值
        if (is > -1) { // 有选择的项目
            // The result reads "已选择：", then the gift name, then " x" and the count.
            return "已选择：" + giftList.get(is).name + " x"+giftList.get(is).num;
        }
        return "";
    }

    // 赠品项的处理
    private void bindGiftItem(BaseViewHolder helper, Object item){
        // discount_type 0 means the gifts are fixed: the button is hidden and every gift is
        // listed. Any other value shows the current choice and an active select button.
        PlaceGift data = (PlaceGift) item;
        helper.setText(R.id.re_gift_name, data.name); // 名称
        helper.setText(R.id.re_gift_msg, data.describe); // 详情
        TextView re_gift_ok = helper.getView(R.id.re_gift_ok);
        if (data.discount_type == 0) {
            re_gift_ok.setVisibility(View.GONE); // 隐藏
            // 自带多个赠品
            List<GiftList> currentGiftList = data.gift;
            // Each gift adds "name xnum，", and removeLastChar strips the final separator. Example:
            // A x1 and B x3 become "A x1，B x3".
            String msgText = "";
            for (int i = 0; i < currentGiftList.size(); i++) {
                msgText = msgText + (currentGiftList.get(i).name + " x");
                msgText = msgText + (currentGiftList.get(i).num + "，");
            }
            // 去掉最后的逗号 ，
            helper.setText(R.id.re_gift_state, "赠品：" + CommonUtils.removeLastChar(msgText));
        } else {
            // 判断是否有选择的赠品
            helper.setText(R.id.re_gift_state, CommonItemAdapter.selectedGiftText(data.gift));
            // Shown only in the selectable case, so a recycled row coming from a fixed-gift row
            // becomes visible again here.
            re_gift_ok.setVisibility(View.VISIBLE); // 显示
            // A new listener holding this adapter, the bean and the holder is attached on every
            // bind, replacing the one left on the recycled row.
            re_gift_ok.setOnClickListener(new GiftSelectListener(this, data, helper));
        }
    }
}
