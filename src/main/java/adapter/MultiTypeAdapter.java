/*
 * Binds many kinds of list rows through one quick-adapter subclass, where an integer viewType
 * fixed at construction picks both the branch in convert and, in two of the constructors, the row
 * layout. For every item, convert casts the item to the bean type of that branch and fills the
 * row's views from it. Because the branch depends only on the adapter and not on the item, a given
 * instance must be fed items of the single type its branch casts to, or the cast throws
 * ClassCastException. Some branches register child ids with the holder for the adapter's
 * child-click callback. Others attach their own listeners, and the last branch builds a nested
 * three-column grid adapter and writes the padded picture list back into its bean.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.ClickDispatcher;

import app.cart.ui.CartTextUtils;

import display.DensityUtils;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.CateBean;
import com.daltaro.guoling.bean.base.DiySearchItem;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.cart_bean.CartButTitleInfo;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartZhInfoBean;
import com.daltaro.guoling.bean.cart_bean.GoodsLabelsBean;
import com.daltaro.guoling.bean.common.ChongzBean;
import com.daltaro.guoling.bean.common.GdelConpen;
import com.daltaro.guoling.bean.common.HomeUnit;
import com.daltaro.guoling.bean.coupon.CouponShopItem;
import com.daltaro.guoling.bean.coupon.CouponShopOrder;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeButTitleInfo;
import com.daltaro.guoling.bean.home_bean.PromTitleBean;
import com.daltaro.guoling.bean.live_bean.LiveListBean;
import com.daltaro.guoling.bean.min_bean.InfoBean;
import com.daltaro.guoling.bean.min_bean.InfoPopBean;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.bean.min_bean.qual.QualItemBean;
import com.daltaro.guoling.bean.ywy.XiaoliangBean;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main.page_home.live_list.view.LiveShopView;
import com.daltaro.guoling.main.page_min.qiye_img.QyImageGroup;
import com.daltaro.guoling.main.page_min.qual.adapter.QualImgAdapter;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsItemErectedView;
import com.daltaro.guoling.tools.item.GoodsItemView;
import com.daltaro.guoling.tools.item.GoodsPriceView;
import com.daltaro.guoling.tools.item.GoodsTabsView;
import com.evil.rlayout.RoundLinearLayout;

import file.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 这个适配器可以做多用途的adapter
 */
public final class MultiTypeAdapter extends BaseQuickAdapter {
    /**
     * Selects the single branch convert runs for every row of this instance. It is public and
     * final, so callers can read which mode an adapter was built in, but it cannot change after
     * construction.
     */
    public final int viewType;

    /**
     * The caller supplies the layout, so it must contain the view ids that the branch for viewType
     * looks up; holder.getView on an id the layout lacks yields nothing to bind.
     */
    public MultiTypeAdapter(int layoutResId, int viewType, List data) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    /**
     * Only viewType 14 gets the home button-title layout; any other value falls to the fanli list
     * item layout, so the layout and the convert branch are tied together only for 14.
     */
    public MultiTypeAdapter(int viewType, ArrayList objects) {
        super(viewType == 14 ? R.layout.item_view_home_bt_title : R.layout.re_fanli_list_item, objects);
        this.viewType = viewType;
    }

    /**
     * The layout is chosen from viewType. For example, 26 gives the info pop item layout and 28
     * the qualification layout. Any value not listed, including a mistyped one, gets the cart
     * combination-gift row layout.
     */
    public MultiTypeAdapter(List o, int viewType) {
        super(switch (viewType) {
            case 10 -> R.layout.re_com_item;
            case 26 -> R.layout.re_info_pop_item;
            case 28 -> R.layout.item_qualification;
            default -> R.layout.item_cart_goods_new_zh_zp_lyout_item;
        }, o);
        this.viewType = viewType;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        // Each case reads only fields of its own bean type. A case that shares a layout id with
        // another, such as view_goods_item, still relies on the layout chosen at construction.
        switch (viewType) {
            case 0 -> {
                Goods goodsInfo = (Goods) o;
                GoodsItemView goodsItemView = holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goodsInfo, holder);
            }

            case 1 -> {
                DiySearchItem diySearchItem = (DiySearchItem) o;
                // The flag passed to setGone follows whether this row is at layout position 0, so
                // the re_top view is treated differently only for the first row. It is
                // re-evaluated on every bind, which keeps recycled holders correct.
                holder.setGone(R.id.re_top, (holder.getLayoutPosition() == 0));
                holder.setText(R.id.re_diyt_txt, diySearchItem.name);
                // Both states set the background explicitly, because a recycled holder may still
                // carry the other state's drawable.
                if (diySearchItem.isCheck) {
                    holder.setBackgroundResource(R.id.re_diyt_txt, R.drawable.icon_radius_c1_100dp);
                } else {
                    holder.setBackgroundResource(R.id.re_diyt_txt, R.drawable.icon_zone_search_100dp_no);
                }
            }

            case 2 -> {
                XiaoliangBean xliBean = (XiaoliangBean) o;
                ImageView imageView = holder.getView(R.id.xli_img);
                ImageLoader.loadImageWithDefault(imageView, xliBean.picUrl);
                holder.setText(R.id.xli_name, xliBean.goodsName);
                // Each chained helper fills one view and returns a builder that the next call
                // extends. The final text, ending with the count after trailing zeros are trimmed,
                // is what xli_xl shows.
                String pr = CartTextUtils.appendAndSetText(CartTextUtils.setTextAndWrap(holder, R.id.xli_cj, xliBean.manufacturer, "规格："), xliBean.specification, holder, R.id.xli_gg, "累计销量：").append(CommonUtils.trimTrailingZeros(xliBean.sumCount)).toString();
                holder.setText(R.id.xli_xl, pr);
                holder.setText(R.id.xli_xse, "销售额：" + PriceFormatter.formatPrice(xliBean.sumMoney));
                // Concatenating with an empty string turns the numeric buyer count into text.
                // Passing an int straight to setText would be taken as a string resource id.
                holder.setText(R.id.xli_num, xliBean.buyerCount + "");
            }

            case 3 -> {
                XXTabBean xxTabBean = (XXTabBean) o;
                holder.setText(R.id.re_tab_txt, xxTabBean.name);
                // The checked flag picks a matched pair: C7 text on a C1 background when checked,
                // and C2 text on a transparent background otherwise.
                if (xxTabBean.isCheck) {
                    holder.setTextColor(R.id.re_tab_txt, getContext().getColor(R.color.C7));
                } else {
                    holder.setTextColor(R.id.re_tab_txt, getContext().getColor(R.color.C2));
                }

                if (xxTabBean.isCheck) {
                    holder.setBackgroundColor(R.id.re_tab_txt, getContext().getColor(R.color.C1));
                } else {
                    holder.setBackgroundColor(R.id.re_tab_txt, getContext().getColor(R.color.transparent));
                }
            }

            case 4 -> {
                Goods goodsInfoBean = (Goods) o;
                GoodsItemErectedView goodsItemView = holder.getView(R.id.goods_item_erected_view);
                goodsItemView.bind(goodsInfoBean, holder);
            }

            case 5 -> {
                CartButTitleInfo cartButTitleInfo = (CartButTitleInfo) o;
                holder.setText(R.id.re_hbt_txt, cartButTitleInfo.title);
                // The text color and the background drawable are switched together, so neither
                // style leaks into a recycled row.
                if (cartButTitleInfo.isChack) {
                    holder.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C7));
                    holder.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c1_3dp);
                } else {
                    holder.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C2));
                    holder.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c7_3dp);
                }
            }

            case 6 -> {
                CartGoods cartGoods = (CartGoods) o;
                ArrayList<String> tabs = new ArrayList<>();
                GoodsTabsView goodsTabsView = holder.getView(R.id.cb_cart_tabs);
                // Labels may be null, in which case the loop is skipped; the tabs view itself is
                // fed the whole CartGoods object.
                if (cartGoods.getGoodsLabels() != null) {
                    for (GoodsLabelsBean bean : cartGoods.getGoodsLabels()) {
                        tabs.add(bean.getType() + "");
                    }
                }
                goodsTabsView.setTabs(cartGoods);
                ImageLoader.loadImage(holder.getView(R.id.cb_iv_img), cartGoods.getThumbnail());
                holder.setText(R.id.cb_tv_name, cartGoods.getName());
                holder.setText(R.id.cb_tv_company, "厂家:" + cartGoods.getManufacturerName());
                holder.setText(R.id.cb_tv_model, "规格:" + cartGoods.getSpecification());
                // An empty or null date string shows the placeholder instead of a bare label.
                holder.setText(R.id.cb_tv_date, TextUtils.isEmpty(cartGoods.getExpirationDate()) ? "效期：无" : "效期：" + cartGoods.getExpirationDate());
                holder.setText(R.id.cb_tv_scrq, TextUtils.isEmpty(cartGoods.getProductionDate()) ? "生产日期：无" : "生产日期：" + cartGoods.getProductionDate());
                // The unit price is looked up for the goods' current temporary cart quantity, so
                // it can differ from the list price when the quantity changes.
                holder.setText(R.id.cb_tv_price, PriceFormatter.priceFormat.format(cartGoods.getNumPrice(cartGoods.getCartTempNumber())));
                //设置限购信息
                holder.setText(R.id.cb_tv_xg, "购买量: " + cartGoods.getFixed_buy());
            }

            case 7 -> {
                CartZhInfoBean zhInfoBean = (CartZhInfoBean) o;
                ImageView imageView = holder.getView(R.id.cart_zpitem_img);
                ImageLoader.loadImage(imageView, zhInfoBean.picture);
                String name = CartTextUtils.setTextAndWrap(holder, R.id.cart_zpitem_name, zhInfoBean.name, "x").append(zhInfoBean.number).toString();
                holder.setText(R.id.cart_zpitem_num, name);
                holder.setText(R.id.cart_zpitem_price, PriceFormatter.formatAmount(zhInfoBean.giftPrice));
                // Only select == 1 counts as selected; any other value shows the unchecked icon.
                if (zhInfoBean.select == 1) {
                    holder.setImageResource(R.id.cart_zpitem_check, R.drawable.icon_cart_zp_check_ok);
                } else {
                    holder.setImageResource(R.id.cart_zpitem_check, R.drawable.icon_cart_zp_check_no);
                }
                // A new dispatcher carrying this bean and the code 7 is attached on every bind,
                // replacing the listener from the holder's previous item.
                holder.getView(R.id.cart_zpitem_check).setOnClickListener(new ClickDispatcher(zhInfoBean, 7));
            }

            case 8 -> {
                Goods goods = (Goods) o;
                // The add button and the row layout are registered with the holder, so taps on
                // them reach the adapter's child-click listener rather than being handled here.
                holder.addOnClickListener(R.id.cate_add, R.id.cate_lyout);
                //base Info
                holder.setText(R.id.cate_name, goods.getName());
                holder.setText(R.id.cate_cj, goods.getManufacturerName());
                holder.setText(R.id.cate_gg, "规格: " + goods.getSpecification());
                holder.setText(R.id.cate_xq, "效期: " + goods.getExpirationDate());
                holder.setText(R.id.cate_prcie, PriceFormatter.formatPrice(goods.getSellingPrice()));
                //price
                double dprice = 0;
                try {
                    dprice = Double.parseDouble(goods.getSellingPrice());
                } catch (Exception e) {
                }
                // The original price is shown only when prices are enabled and the retail price is
                // strictly above a positive selling price. For example, selling "12.50" with
                // retail 15.0 shows 15.0 struck through, while retail 12.50 or selling "0" hides
                // it.
                if (goods.isPriceEnable() && goods.getRetailPrice() != null && dprice > 0.009 && goods.getRetailPrice() > dprice) {
                    holder.setText(R.id.cate_yprice, PriceFormatter.formatAmount(goods.getRetailPrice()));
                    TextView view = holder.getView(R.id.cate_yprice);
                    view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Here setGone is passed true for the shown case, matching its use in the icon
                    // and pay-button branches below.
                    holder.setGone(R.id.cate_yprice, true);
                } else {
                    holder.setGone(R.id.cate_yprice, false);
                }
                //imgUrl
                ImageView goodsImg = holder.getView(R.id.cate_img);
                ImageLoader.loadImageWithDefault(goodsImg, goods.getImg());
            }

            case 9 -> {
                HomeUnit homeUnit = (HomeUnit) o;
                ImageView imageView = holder.getView(R.id.bind_img);
                ImageLoader.loadImageWithDefault(imageView, homeUnit.getImg());
                holder.setText(R.id.bind_name, homeUnit.getName());
                holder.setText(R.id.bind_num, homeUnit.getTitle());
            }

            case 10 -> {
                Goods goodsInfoBean = (Goods) o;
                holder.setText(R.id.regm_num, "购买量: " + goodsInfoBean.getFixed_buy());
                GoodsItemView goodsItemView = holder.getView(R.id.goods_item_view);
                goodsItemView.bindGoods(goodsInfoBean, holder);
                // The show mode is set after bindGoods, so it is applied on top of whatever
                // bindGoods configured.
                goodsItemView.setShowMode(2);
            }

            case 11 -> {
                Goods goods = (Goods) o;
                holder.setGone(R.id.re_top, (holder.getLayoutPosition() == 0));
                GoodsItemView goodsItemView = holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goods, holder);
            }

            case 12 -> {
                Goods goods = (Goods) o;
                GoodsItemView goodsItemView = holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goods, holder);
            }

            case 13 -> {
                CateBean cateBean = (CateBean) o;
                holder.setText(R.id.re_tname, cateBean.name);
                // An empty or null icon hides the picture, so no image load is attempted for it.
                if (TextUtils.isEmpty(cateBean.icon)) {
                    holder.setGone(R.id.re_tpic, false);
                } else {
                    holder.setGone(R.id.re_tpic, true);
                    ImageView cartTopPic = holder.getView(R.id.re_tpic);
                    ImageLoader.loadImageWithDefault(cartTopPic, cateBean.icon);
                }
            }

            case 14 -> {
                HomeButTitleInfo info = (HomeButTitleInfo) o;
                holder.setText(R.id.re_hbt_txt, info.title);
                holder.setImageResource(R.id.re_hbt_img, info.title_img);
                holder.setGone(R.id.re_hbt_img, false);
                RoundLinearLayout relayout = holder.getView(R.id.re_hbt_lyout);
                TextView txt = holder.getView(R.id.re_hbt_txt);
                if (info.isChack) {
                    relayout.setBackgroundColor(getContext().getColor(R.color.C1));
                    txt.setTextColor(getContext().getColor(R.color.C7));
                } else {
                    relayout.setBackgroundColor(getContext().getColor(R.color.C7));
                    txt.setTextColor(getContext().getColor(R.color.C2));
                }
            }

            case 15 -> {
                LiveListBean liveListBean = (LiveListBean) o;
                holder.setText(R.id.re_shop_title, liveListBean.name);
                holder.setText(R.id.re_shop_msg, liveListBean.describe);
                LiveShopView liveShopView = holder.getView(R.id.re_shop_view);
                liveShopView.bindGoods(liveListBean.goods_info);
            }

            case 16 -> {
                Goods goods = (Goods) o;
                GoodsItemView goodsItemView = holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goods, holder);
            }

            case 17 -> {
                Goods goods = (Goods) o;
                GoodsItemView goodsItemView = holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goods, holder);
            }

            case 18 -> {
                PromTitleBean promTitleBean = (PromTitleBean) o;
                holder.setText(R.id.repr_title, promTitleBean.name);
                if (promTitleBean.isCheck) {
                    holder.setTextColor(R.id.repr_title, mContext.getColor(R.color.C1));
                } else {
                    holder.setTextColor(R.id.repr_title, mContext.getColor(R.color.C2));
                }

                int view_width;
                // With four or fewer titles they share the screen width equally; with more, each
                // gets a quarter of it, so the row extends past the screen. For example, on a
                // screen 1080 pixels wide, 3 titles get 360 each and 6 titles get 270 each. The
                // cast requires the list's context to be an Activity.
                if (getData().size() <= 4) {
                    view_width = DensityUtils.getScreenWidth((Activity) mContext) / getData().size();
                } else {
                    view_width = DensityUtils.getScreenWidth((Activity) mContext) / 4;
                }
                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.repr_title).getLayoutParams();
                layoutParams.width = view_width;
                // The width is written back through setLayoutParams so the view lays out again
                // with the new size.
                holder.getView(R.id.repr_title).setLayoutParams(layoutParams);
            }

            case 19 -> {
                Goods goods = (Goods) o;
                GoodsItemView goodsItemView = holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goods, holder);
            }

            case 20 -> {
                Goods goods = (Goods) o;
                GoodsItemView goodsItemView = holder.getView(R.id.view_goods_item);
                goodsItemView.bindGoods(goods, holder);
            }

            case 21 -> {
                ChongzBean item = (ChongzBean) o;
                holder.setText(R.id.chz_title, "订单号: " + item.order_number + " " + item.create_time);
                holder.setText(R.id.chz_price, PriceFormatter.formatPrice(item.total_amount));
                // Only pay_status 0 reads as unpaid; every other value is labelled paid.
                holder.setText(R.id.chz_type, item.pay_status == 0 ? "未支付" : "已支付");
                holder.setText(R.id.chz_msg, item.getCozMsg());
            }

            case 22 -> {
                CouponShopOrder order = (CouponShopOrder) o;
                holder.addOnClickListener(R.id.re_cpor_zhifu);
                // Status 0 shows the pay button and hides the status text; any other status does
                // the reverse.
                holder.setGone(R.id.re_cpor_zhifu, order.pay_status == 0);
                holder.setGone(R.id.re_cpor_type, !(order.pay_status == 0));
                // -1 is labelled expired and every other non-zero status paid. The text is set
                // even while the view is hidden for status 0.
                holder.setText(R.id.re_cpor_type, order.pay_status == -1 ? "已失效" : "已支付");
                holder.setText(R.id.re_cpor_price, PriceFormatter.formatPrice(order.total_amount));
                String date = CartTextUtils.appendAndSetText(new StringBuilder("订单编号: "), order.order_number, holder, R.id.re_cpor_num, "下单时间: ").append(order.create_time).toString();
                holder.setText(R.id.re_cpor_time, date);
                String rules = "";
                try {
                    // Tips are numbered from 1 and each is closed with a full stop, so two tips A
                    // and B give "1、A。2、B。". If des is null or any step throws, rules keeps
                    // whatever was built before the exception, which may be empty.
                    for (int i = 0; i < order.des.size(); i++) {
                        rules = rules + (i + 1) + "、" + order.des.get(i).tips + "。";
                    }
                } catch (Exception e) {
                }
                holder.setText(R.id.re_cpor_msg, "规则说明: " + rules);
            }

            case 23 -> {
                CouponShopItem coupon = (CouponShopItem) o;
                holder.setText(R.id.coush_price, PriceFormatter.formatDenomination(coupon.denomination));
                holder.setText(R.id.coush_type, coupon.title);
                String time = CartTextUtils.appendAndSetText(CartTextUtils.setTextAndWrap(holder, R.id.coush_name, coupon.name, "适用范围: "), coupon.description, holder, R.id.coush_msg, "使用时间: ").append(
                        coupon.useStartDate.equals(coupon.useEndDate) ? coupon.useStartDate : coupon.useStartDate + "至" + coupon.useEndDate).toString();
                holder.setText(R.id.coush_time, time);
            }

            case 24 -> {
                GdelConpen item = (GdelConpen) o;
                holder.addOnClickListener(R.id.duih_ok);
                String title = CartTextUtils.setTextAndWrap(holder, R.id.duih_title, item.name, "适用范围：").append(item.activity.remarks).toString();
                holder.setText(R.id.duih_msg, title);
                holder.setText(R.id.duih_price, CommonUtils.formatNumber(item.money));
                // The threshold and the discount value are both passed through formatNumber before
                // being placed in their labels.
                holder.setText(R.id.duih_menk, "满" + CommonUtils.formatNumber(item.amount) + "元可用");
                holder.setText(R.id.duih_jifen, item.points + "");
                // Equal start and end strings are shown as they are. A differing pair is reparsed
                // as year-month-day and shortened to month-day. If either string fails to parse,
                // duih_time is not set on this bind.
                if (item.activity.startTime.equals(item.activity.endTime)) {
                    holder.setText(R.id.duih_time, "使用时间：" + item.activity.startTime);
                } else {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat format1 = new SimpleDateFormat("MM-dd");
                        Date start = format.parse(item.activity.startTime);
                        Date end = format.parse(item.activity.endTime);
                        holder.setText(R.id.duih_time, "使用时间：" + format1.format(start) + "至" + format1.format(end));
                    } catch (Exception e) {
                    }
                }
                // Equal points are enough, so exchange needs at least as many points as
                // the cost.
                if (item.points > item.my_points) {
                    holder.setText(R.id.duih_ok, "积分不足");
                    holder.setBackgroundColor(R.id.duih_ok, mContext.getColor(R.color.C4));
                } else {
                    holder.setText(R.id.duih_ok, "立即兑换");
                    holder.setBackgroundColor(R.id.duih_ok, mContext.getColor(R.color.C8));
                }
            }

            case 25 -> {
                InfoBean goods = (InfoBean) o;
                ImageView imgUrl = holder.getView(R.id.re_comm_img);
                ImageLoader.loadImage(imgUrl, goods.img);
                holder.setText(R.id.re_comm_name, goods.name);
                holder.setText(R.id.re_comm_tv1, goods.license_number);
                holder.setText(R.id.re_comm_tv2, goods.manufacturer_name);
            }

            case 26 -> {
                InfoPopBean infoPopBean = (InfoPopBean) o;
                holder.setText(R.id.re_info_pop_name, infoPopBean.name);
                ImageView down = holder.getView(R.id.re_info_pop_down);
                if (TextUtils.isEmpty(infoPopBean.url)) {
                    // getDrawable() shares its state with other views using the same resource,
                    // so it is mutated before the tint.
                    down.getDrawable().mutate().setTint(mContext.getColor(R.color.C4));
                } else {
                    // Rows that have a url get a fixed blue tint, and rows without one get the C4
                    // grey.
                    down.getDrawable().mutate().setTint(Color.parseColor("#2577e3"));
                }
            }

            case 27 -> {
                QyImageGroup bean = (QyImageGroup) o;
                holder.setText(R.id.qy_list_name, bean.name);
                LinearLayout layout = holder.getView(R.id.qy_list_lyout);
                // Holders are recycled, so the old thumbnails are cleared first. Without this,
                // each rebind would append another copy of the images.
                layout.removeAllViews();
                for (int i = 0; i < bean.images.size(); i++) {
                    String img = bean.images.get(i);
                    View view = View.inflate(getContext(), R.layout.view_qy_list_img, null);
                    ImageView imageView = view.findViewById(R.id.qy_list_img);
                    ImageLoader.loadImageWithDefault(imageView, img);
                    // Each thumbnail gets its own listener holding this adapter, the code 5 and
                    // its own image url, so a tap reports which picture was pressed.
                    imageView.setOnClickListener(new ActionClickListener(MultiTypeAdapter.this, 5, img));
                    layout.addView(view);
                }
            }

            // type 28 and every other type: qualification picture grid
            default -> {
                QualItemBean qualItemBean = (QualItemBean) o;
                holder.setText(R.id.tv_title, qualItemBean.qualifyTypeName);

                RecyclerView recyclerView = holder.getView(R.id.rv_grid_view);
                // 构造一些数据
                List<PictureItem> dataList = new ArrayList<>();

                // The grid always shows at least qualifyTypeNumber cells, topped up with blank
                // PictureItems built with the bean's isEdit flag. For example, a number of 3 with
                // one uploaded picture gives that picture followed by two blanks. No pictures with
                // a number of 0 gives an empty grid.
                if (ListUtils.isEmpty(qualItemBean.qualifyPicture)) {
                    for (int i = 0; i < qualItemBean.qualifyTypeNumber; i++) {
                        dataList.add(new PictureItem(qualItemBean.isEdit));
                    }
                } else {
                    if (qualItemBean.qualifyTypeNumber > qualItemBean.qualifyPicture.size()) {
                        dataList.addAll(qualItemBean.qualifyPicture);
                        for (int i = 0; i < qualItemBean.qualifyTypeNumber - qualItemBean.qualifyPicture.size(); i++) {
                            dataList.add(new PictureItem(qualItemBean.isEdit));
                        }
                    } else {
                        // When there are as many pictures as the required number, or more, all of
                        // them are kept and none are cut.
                        dataList.addAll(qualItemBean.qualifyPicture);
                    }
                }
                // The padded list replaces the bean's own list. On the next bind the size already
                // matches the required number, so no further blanks are added, and the nested
                // adapter works on this same list object.
                qualItemBean.qualifyPicture = dataList;


                //GridLayoutManager 参数：spanCount 列数
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
                // A fresh adapter and layout manager are created on every bind, so the grid never
                // shows a previous row's pictures.
                QualImgAdapter adapter = new QualImgAdapter(dataList);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(layoutManager);
                // With nested scrolling off, the grid does not scroll on its own, and scrolling is
                // left to the outer list.
                recyclerView.setNestedScrollingEnabled(false);

            }
        }
    }
}
