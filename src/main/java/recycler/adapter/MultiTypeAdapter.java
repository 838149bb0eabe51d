/*
 * Binds one RecyclerView row per call for about thirty kinds of row, all handled by one
 * BaseQuickAdapter subclass. Each instance fixes a viewType when it is built, and convert switches
 * on that number to cast the row's data object to the matching bean class and fill that layout's
 * views. Row types that need a list inside a row either post a HomeUpdateTask to the container or
 * build a nested MultiTypeAdapter. Click handling is split between child ids registered on the
 * holder for the host's listener and listener objects that receive this adapter plus an int code.
 * One instance should only be given data objects of the class its viewType expects.
 */
package recycler.adapter;

import android.graphics.Color;
import android.support.v4.media.session.MergedHelpers;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.CateBean;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;
import com.daltaro.guoling.bean.cart_bean.CartZhepBean;
import com.daltaro.guoling.bean.cart_bean.CouponDelList;
import com.daltaro.guoling.bean.cart_bean.CouponList;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.bean.fanli_bean.FanliBean;
import com.daltaro.guoling.bean.goods.DiffPrice;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeDiyTitle;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.bean.live_bean.VideoPShopBean;
import com.daltaro.guoling.bean.live_bean.XMsgBean;
import com.daltaro.guoling.bean.rec_bean.RecTxtBean;
import com.daltaro.guoling.bean.redp_bean.ReadPckBean;
import com.daltaro.guoling.bean.redp_bean.ReadPckTxtBean;
import com.daltaro.guoling.bean.ywy.AsseList;
import com.daltaro.guoling.bean.ywy.AsseRightList;
import com.daltaro.guoling.bean.ywy.OrderYwyBean;
import com.daltaro.guoling.bean.ywy.StaBean;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeUpdateTask;
import com.daltaro.guoling.tools.LastInputEditText;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsItemErectedView;
import com.daltaro.guoling.tools.item.GoodsItemView;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.CenteredImageSpan;
import com.lornelio.xbase.view.RatioLayout;
import com.evil.rlayout.RoundTextView;
import com.google.android.exoplayer2.StringConcat;

import animation.VideoOverlayManager;
import app.cart.ui.CartTextUtils;
import app.cart.ui.ZhepInputWatcher;
import app.clickactions.ClickAction;
import display.DensityUtils;
import file.ListUtils;
import titleclick.TitleClickListener;
import goodsclick.GoodsClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型 Adapter
 * 通过 viewType 区分不同的布局类型
 */
public final class MultiTypeAdapter extends BaseQuickAdapter {

    /**
     * Set once per instance and read on every bind: it picks the branch in convert, and with the
     * list-and-viewType constructor it also picks the layout. The row type does not vary by
     * position, so one adapter never mixes layouts.
     */
    public final int viewType;

    /**
     * Caller supplies layout and branch separately, so it must pass a layout whose view ids match
     * what that viewType's branch looks up, or getView returns views that are not there.
     */
    public MultiTypeAdapter(int layoutResId, int viewType, List list) {
        super(layoutResId, list);
        this.viewType = viewType;
    }

    /**
     * Shortcut for list rows that read FanliBean's create_time; it pairs the re_fanli_item layout
     * with branch 7.
     */
    public MultiTypeAdapter(ArrayList list) {
        super(R.layout.re_fanli_item, list);
        this.viewType = 7;
    }

    /**
     * Layout comes from layoutFor, so only the row type is needed; the case 10 branch uses this to
     * build its nested coupon list with type 14.
     */
    public MultiTypeAdapter(List list, int viewType) {
        super(layoutFor(viewType), list);
        this.viewType = viewType;
    }

    /**
     * 根据 viewType 返回布局资源 ID
     */
    private static int layoutFor(int viewType) {
        // Only types 10, 11, 14, 19 and 21 get their own layout here; every other value, for
        // example 5 or 28, falls to item_skillx_goods, so types whose branch needs a different
        // layout must use the constructor that takes a layout id.
        switch (viewType) {
            case 10:
                return R.layout.re_cart_con_tem;
            case 11:
                return R.layout.view_jt_cart;
            case 14:
                return R.layout.re_con_tem;
            case 19:
                return R.layout.view_home_xbrand_item;
            case 21:
                return R.layout.item_cate_left;
            default:
                return R.layout.item_skillx_goods;
        }
    }



    /**
     * Maps full-width characters to their ASCII forms in a copy of the input; a null argument
     * throws on toCharArray, so callers pass concatenated strings that are never null.
     */
    public static String toHalfWidth(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // 12288 is the ideographic space, which becomes an ordinary space, 32.
            if (chars[i] == 12288) {
                chars[i] = 32;
            } else if (chars[i] > 65280 && chars[i] < 65375) {
                // The open bounds cover 65281 through 65374, the full-width forms of printable
                // ASCII, and subtracting 65248 lands on 33 through 126; for example 65281 becomes
                // 33, an exclamation mark.
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }

    /**
     * Recycled rows keep the listeners of the bean they showed before, so the previous watcher is
     * removed before a new one is added; without this, typing would also update stale beans and
     * the watchers would pile up on each rebind.
     */
    private static void replaceWatcher(LastInputEditText edt, TextWatcher watcher) {
        // The previous watcher is stored as a view tag under the zhp_num_edt id; the number and
        // price fields are separate views, so both can use that key without clashing.
        Object old = edt.getTag(R.id.zhp_num_edt);
        if (old instanceof TextWatcher) {
            edt.removeTextChangedListener((TextWatcher) old);
        }
        edt.addTextChangedListener(watcher);
        // Storing the new watcher here is what lets the next bind of this view find and remove it.
        edt.setTag(R.id.zhp_num_edt, watcher);
    }

    /**
     * Called by BaseQuickAdapter for each visible row; the branch is chosen by the instance's
     * viewType, not by the data, so a bean of the wrong class fails with a ClassCastException at
     * the cast.
     */
    @Override
    public final void convert(BaseViewHolder helper, Object data) {
        switch (viewType) {
            case 0:
                HomeXGoods imgBean1 = (HomeXGoods) data;
                ImageView img11 = helper.getView(R.id.iv_img);
                ImageLoader.loadImage(img11, imgBean1.getImg());
                helper.setText(R.id.tv_name, imgBean1.name);
                    helper.setText(R.id.tv_model, imgBean1.specification);
                TextView textView1 = helper.getView(R.id.tv_price);
                TextView textView2 = helper.getView(R.id.tv_price_0);

                    DensityUtils.showPrice(imgBean1, textView1, textView2);
                    // Amount taken is total minus the quantity left, for example total 100 and
                    // quantity 30 give 70; a zero or negative result is shown as 0.
                    double yq = imgBean1.total - imgBean1.quantity;
                    helper.setText(R.id.tv_yiq, yq > 0 ? "已抢" + CommonUtils.formatNumber(yq) : "已抢0");

                break;
            case 1:
                ReadPckBean readPckBean = (ReadPckBean) data;
                helper.setText(R.id.redp_price, CommonUtils.trimTrailingZeros(readPckBean.amount));
                helper.setText(R.id.redp_msg, "需"+readPckBean.points+"积分");
                break;
            case 2:
                ReadPckTxtBean abg = (ReadPckTxtBean) data;
                helper.setText(R.id.re_rat_txt, abg.value);
                break;
            case 3:
                RecTxtBean rr = (RecTxtBean) data;
                helper.setText(R.id.re_sm_txt, rr.text);
                break;
            case 4:
                RecTxtBean tt = (RecTxtBean) data;
                helper.setText(R.id.re_rec_txt, tt.text);


                break;
            case 5:
                HomeDiyTitle title05 = (HomeDiyTitle) data;

                FrameLayout lay05 = helper.getView(R.id.actview_bg);
                ImageView bgimg05 = helper.getView(R.id.actview_img);
                lay05.setBackground(MergedHelpers.w(mContext, R.drawable.icon_radius_home_ibg, title05.color_backdrop));
                ImageLoader.loadBackground(bgimg05, title05.img_backdrop);


                // With setGone, true shows the view and false removes it from layout, so an empty
                // img hides the banner entirely.
                if (TextUtils.isEmpty(title05.img)) {
                    helper.setGone(R.id.reco_banner, false);
                } else {
                    helper.setGone(R.id.reco_banner, true);
                    ImageView turn05 = helper.getView(R.id.reco_banner);
                    DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                    ViewGroup.LayoutParams layoutParams = turn05.getLayoutParams();
                    // Banner height is 30 percent of the screen width less 40 dp, for example 1080
                    // px wide with 40 dp converting to 120 px gives (1080 - 120) * 0.3 = 288 px.
                    layoutParams.height = (int) ((displayMetrics.widthPixels - DensityUtils.dp2px(getContext(), 40)) * 0.3);
                    turn05.setLayoutParams(layoutParams);
                    ImageLoader.loadBanner(turn05, title05.img);
                    // The banner and the more button share TitleClickListener, told apart by the
                    // last argument, 1 here and 0 below.
                    turn05.setOnClickListener(new TitleClickListener(this, title05, 1));
                }

                if (ListUtils.isEmpty(title05.list)) {
                    helper.setGone(R.id.reco_lyout, false);
                } else {
                    helper.setGone(R.id.reco_lyout, true);
                    List<HomeXGoods> show = title05.list;
                    // At most three goods are shown; subList gives a view of the first three over
                    // the same list rather than a copy.
                    if (show.size() > 3) {
                        show = show.subList(0, 3);
                    }
                    LinearLayout laygoods = helper.getView(R.id.reco_lyout);
                    // The fill is posted to the container's message queue, so it runs after this
                    // bind returns; the int passed in differs by row type, 8 here, 9 and 10 in the
                    // next two branches.
                    laygoods.post(new HomeUpdateTask(this, 8, laygoods, show));
                }
                RatioLayout more05 = helper.getView(R.id.reco_more);
                more05.setOnClickListener(new TitleClickListener(this, title05, 0));

                break;
            case 6:
                // Same layout pattern as type 5 without the backdrop colour or banner; its more
                // button uses ActionClickListener code 17.
                HomeDiyTitle title06 = (HomeDiyTitle) data;
                ImageView bgimg06 = helper.getView(R.id.actview_img);
                ImageLoader.loadBackground(bgimg06, title06.img_backdrop);

                if (ListUtils.isEmpty(title06.list)) {
                    helper.setGone(R.id.reco_lyout, false);
                } else {
                    helper.setGone(R.id.reco_lyout, true);
                    List<HomeXGoods> show = title06.list;
                    if (show.size() > 3) {
                        show = show.subList(0, 3);
                    }
                    LinearLayout laygoods = helper.getView(R.id.reco_lyout);
                    laygoods.post(new HomeUpdateTask(this, 9, laygoods, show));
                }


                RatioLayout more06 = helper.getView(R.id.reco_more);
                more06.setOnClickListener(new ActionClickListener(this, 17, title06));

                break;
            case 7:
                FanliBean spiBean0 = (FanliBean) data;
                // The top spacer shows only on the first row of the list.
                helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
                helper.setText(R.id.re_fanli_time, spiBean0.create_time);
                helper.setText(R.id.re_fanli_price, PriceFormatter.formatPrice(spiBean0.rebate_amount));
                helper.setText(R.id.re_fanli_allprice, PriceFormatter.formatPrice(spiBean0.order_amount));
                helper.setText(R.id.re_fanli_bh, spiBean0.order_number + "");
                helper.setText(R.id.re_fanli_bili, CommonUtils.formatNumber(spiBean0.rebate_point) + "%");
                helper.setText(R.id.re_fanli_allnum, spiBean0.order_count + "单");
                // Each detail group is hidden when its value is empty or not positive, so a null
                // order_number never shows its placeholder text.
                helper.setGone(R.id.re_fanli_bh_lyout, !TextUtils.isEmpty(spiBean0.order_number));
                helper.setGone(R.id.re_fanli_bili_lyout, spiBean0.rebate_point > 0);
                helper.setGone(R.id.re_fanli_allnum_lyout, spiBean0.order_count > 0);

                break;
            case 8:
                // Same as type 7 except the time comes from time instead of create_time and the
                // order number goes through PriceFormatter.formatValue.
                FanliBean spiBean8 = (FanliBean) data;
                helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
                helper.setText(R.id.re_fanli_time, spiBean8.time);
                helper.setText(R.id.re_fanli_price, PriceFormatter.formatPrice(spiBean8.rebate_amount));
                helper.setText(R.id.re_fanli_allprice, PriceFormatter.formatPrice(spiBean8.order_amount));
                helper.setText(R.id.re_fanli_bh, PriceFormatter.formatValue(spiBean8.order_number));
                helper.setText(R.id.re_fanli_bili, CommonUtils.formatNumber(spiBean8.rebate_point) + "%");
                helper.setText(R.id.re_fanli_allnum, spiBean8.order_count + "单");
                helper.setGone(R.id.re_fanli_bh_lyout, !TextUtils.isEmpty(spiBean8.order_number));
                helper.setGone(R.id.re_fanli_bili_lyout, spiBean8.rebate_point > 0);
                helper.setGone(R.id.re_fanli_allnum_lyout, spiBean8.order_count > 0);


                break;
            case 9:
                // Same as type 6 with HomeUpdateTask mode 10 and ActionClickListener code 19.
                HomeDiyTitle title09 = (HomeDiyTitle) data;
                ImageView bgimg09 = helper.getView(R.id.actview_img);
                ImageLoader.loadBackground(bgimg09, title09.img_backdrop);

                if (ListUtils.isEmpty(title09.list)) {
                    helper.setGone(R.id.reco_lyout, false);
                } else {
                    helper.setGone(R.id.reco_lyout, true);
                    List<HomeXGoods> show = title09.list;
                    if (show.size() > 3) {
                        show = show.subList(0, 3);
                    }
                    LinearLayout laygoods = helper.getView(R.id.reco_lyout);
                    laygoods.post(new HomeUpdateTask(this, 10, laygoods, show));
                }


                RatioLayout more09 = helper.getView(R.id.reco_more);
                more09.setOnClickListener(new ActionClickListener(this, 19, title09));

                break;
            case 10:
                CouponDelList item10 = (CouponDelList) data;

                // The coupon id is registered as a child click id, so taps reach the host's
                // child-click listener rather than being handled here.
                helper.addOnClickListener(R.id.re_cc_cd);
                helper.setGone(R.id.re_cc_text1, !TextUtils.isEmpty(item10.reminder1));
                // Null reminders become an empty string before Html.fromHtml, and the matching
                // line is hidden when the reminder is empty.
                helper.setText(R.id.re_cc_text1, Html.fromHtml(item10.reminder1 == null ? "" : item10.reminder1));
                helper.setGone(R.id.re_cc_text2, !TextUtils.isEmpty(item10.reminder2));
                helper.setText(R.id.re_cc_text2, Html.fromHtml(item10.reminder2 == null ? "" : item10.reminder2));
                RecyclerView recyclerView10 = helper.getView(R.id.re_cc_re);
                // Each bind builds a fresh nested adapter of type 14, which layoutFor maps to
                // re_con_tem and convert fills from CouponList items.
                recyclerView10.setAdapter(new MultiTypeAdapter(item10.coupon, 14));
                recyclerView10.setLayoutManager(new LinearLayoutManager(getContext()));
                // Nested scrolling is turned off so the outer list handles the scroll.
                recyclerView10.setNestedScrollingEnabled(false);


                break;
            case 11:
                DiffPrice spiBean11 = (DiffPrice) data;
                // Shows a tier as the symbol ≥ followed by number and unit, for example number 10
                // with unit 盒 gives ≥10盒.
                helper.setText(R.id.jtc_msg,"≥"+spiBean11.getNumber()+spiBean11.getUnit());
                helper.setText(R.id.jtc_price, PriceFormatter.formatPrice(spiBean11.getPrice()));
                // Unlike the top spacer in other types, this divider is shown on every row except
                // the first.
                helper.setGone(R.id.jtc_line,helper.getLayoutPosition() != 0);

                break;
            case 12:
                CartSiftBean spiBean12 = (CartSiftBean) data;

                helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
                RoundTextView Cadesc = helper.getView(R.id.re_sift_name);
                Cadesc.setText(spiBean12.name);
                // Selected rows get colour C1 for both text and stroke; others get C2 text with a
                // transparent stroke, so the border disappears.
                if (spiBean12.isClick) {
                    Cadesc.setTextColor(getContext().getColor(R.color.C1));
                    Cadesc.setStrokeColor(getContext().getColor(R.color.C1));
                } else {
                    Cadesc.setTextColor(getContext().getColor(R.color.C2));
                    Cadesc.setStrokeColor(getContext().getColor(R.color.transparent));
                }
                break;
            case 13:
                CartZhepBean zepBean13 = (CartZhepBean) data;

                // All three ids go to the host's child-click listener; the two inputs also get
                // watchers below.
                helper.addOnClickListener(R.id.zhp_check, R.id.zhp_num_edt, R.id.zhp_prcie_edt);
                helper.setText(R.id.re_zhp_name, zepBean13.getName());
                helper.setText(R.id.re_zhp_cj, "生产厂家: " + zepBean13.getManufacturerName());
                helper.setText(R.id.re_zhp_gg, "生产规格: " + zepBean13.getSpecification());
                helper.setText(R.id.re_zhp_price, "商品售价: " + PriceFormatter.formatValue(zepBean13.getSellingPrice()));
                // The checkbox image and both input groups follow isCheck, so the inputs appear
                // only on checked rows.
                helper.setImageResource(R.id.zhp_check, zepBean13.isCheck ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                helper.setGone(R.id.zhp_prcie_lyout, zepBean13.isCheck);
                helper.setGone(R.id.zhp_num_lyout, zepBean13.isCheck);
                LastInputEditText num_edt13 = helper.getView(R.id.zhp_num_edt);
                LastInputEditText prcie_edt13 = helper.getView(R.id.zhp_prcie_edt);
                    // Mode 0 watches the quantity field and mode 1 the price field, both writing
                    // into the same bean.
                    replaceWatcher(num_edt13, new ZhepInputWatcher(zepBean13, 0));
                    replaceWatcher(prcie_edt13, new ZhepInputWatcher(zepBean13, 1));

                break;
            case 14:
                CouponList adapter = (CouponList) data;

                helper.setText(R.id.re_ct_title, adapter.category_string);
                String cot = adapter.name;
                // The builder returned after setting re_ct_ky is extended with the description and
                // set on re_ct_cont.
                StringBuilder spannableStringBuilder = CartTextUtils.setTextAndWrap(helper, R.id.re_ct_ky, cot, "适用范围：");
                helper.setText(R.id.re_ct_cont, spannableStringBuilder.append(adapter.description).toString());
                helper.setText(R.id.re_ct_time, adapter.use_start_date + " 至 " + adapter.use_end_date);
                helper.setText(R.id.re_ct_price, adapter.denomination);
                helper.setText(R.id.re_ct_msg, adapter.title);
                // The re_ct_kyb view is shown only when is_use is true.
                helper.setGone(R.id.re_ct_kyb, adapter.is_use);
                break;
            case 15:
                AsseList adapter15 = (AsseList) data;

                // The fixed label goes to the title view and the builder returned is finished with
                // the order number.
                String t15 = "下单人员：";
                StringBuilder spannableStringBuilder15 = CartTextUtils.setTextAndWrap(helper, R.id.ass_left_title, t15, "订单：");
                helper.setText(R.id.ass_left_order, spannableStringBuilder15.append(adapter15.order_number).toString());

                helper.setText(R.id.ass_left_chuk, adapter15.mark);
                helper.setText(R.id.ass_left_time, adapter15.create_time);
                helper.setText(R.id.ass_left_price, adapter15.commission);
                break;
            case 16:
                AsseRightList adapter16 = (AsseRightList) data;

                helper.setText(R.id.asse_right_time, adapter16.create_time);
                helper.setText(R.id.asse_right_price, adapter16.commission);
                helper.setText(R.id.asse_right_mark, adapter16.mark);
                // Status 0 and 1 each get their own label and colours; any other value, including
                // negatives, gets the third label with the same colours as status 1.
                int stutas = adapter16.status;
                switch (stutas) {
                    case 0:
                        helper.setTextColor(R.id.asse_right_state, Color.parseColor("#26B03F"));
                        helper.setBackgroundColor(R.id.asse_right_state, Color.parseColor("#EBF9ED"));
                        helper.setText(R.id.asse_right_state, "未提现");
                        break;
                    case 1:
                        helper.setTextColor(R.id.asse_right_state, Color.parseColor("#FF1A0E"));
                        helper.setBackgroundColor(R.id.asse_right_state, Color.parseColor("#FFEBEB"));
                        helper.setText(R.id.asse_right_state, "已提现");
                        break;
                    default:
                        helper.setTextColor(R.id.asse_right_state, Color.parseColor("#FF1A0E"));
                        helper.setBackgroundColor(R.id.asse_right_state, Color.parseColor("#FFEBEB"));
                        helper.setText(R.id.asse_right_state, "失败");
                        break;

                }
                break;
            case 17:
                CateBean cateBean = (CateBean) data;
                // The selected row uses C7 text on C1; an unselected row swaps to C4 text on C7.
                helper.setText(R.id.tv_name, cateBean.name);
                if (cateBean.isCheck) {
                    helper.setTextColor(R.id.tv_name, mContext.getColor(R.color.C7));
                    helper.setBackgroundColor(R.id.tv_name, mContext.getColor(R.color.C1));
                } else {
                    helper.setTextColor(R.id.tv_name, mContext.getColor(R.color.C4));
                    helper.setBackgroundColor(R.id.tv_name, mContext.getColor(R.color.C7));
                }
                break;
            case 18:
                CateBean cate = (CateBean) data;
                // The count is wrapped as (N种), for example 12 gives (12种).
                helper.setText(R.id.tv_name, cate.name).setText(R.id.tv_num, "(" + cate.count + "种)");
                // Rows without an icon drop the image view from layout instead of showing an empty
                // one.
                if (TextUtils.isEmpty(cate.icon)) {
                    helper.setGone(R.id.iv_pic, false);
                } else {
                    helper.setGone(R.id.iv_pic, true);
                    ImageLoader.load((ImageView) helper.getView(R.id.iv_pic), cate.icon);
                }
                break;
            case 19:
                HomeXActTitle skillXTitle = (HomeXActTitle) data;
                // These ids also go to the host's child-click listener.
                helper.addOnClickListener(R.id.view_xbrand_img
                        , R.id.view_xbrand_lyout1, R.id.view_xbrand_lyout2);

                ImageView imgbg = helper.getView(R.id.view_xbrand_img);
                ImageLoader.loadImage(imgbg, skillXTitle.img);
                // setOnClickListener keeps only the last listener set on a view, so this
                // ActionClickListener with code 21 is what handles taps on the image after the
                // registration above.
                helper.getView(R.id.view_xbrand_img).setOnClickListener(new ActionClickListener(this, 21, skillXTitle));
                if (!ListUtils.isEmpty(skillXTitle.list)) {
                    // The first slot takes list index 0; a null entry leaves its layout INVISIBLE
                    // so the second slot keeps its place.
                    HomeXGoods goodsBean = skillXTitle.list.get(0);
                    LinearLayout lay = helper.getView(R.id.view_xbrand_lyout1);
                    ImageView img = helper.getView(R.id.view_xbrand_img1);
                    TextView name = helper.getView(R.id.view_xbrand_name1);
                    TextView price = helper.getView(R.id.view_xbrand_price1);
                    TextView yprice = helper.getView(R.id.view_xbrand_yprice1);
                    if (goodsBean == null ) {
                        lay.setVisibility(View.INVISIBLE);
                    } else {
                        lay.setVisibility(View.VISIBLE);
                        ImageLoader.load(img, goodsBean.getImg());
                        name.setText(goodsBean.name);
                        DensityUtils.showPrice(goodsBean, price, yprice);
                        lay.setOnClickListener(new GoodsClickListener(this, goodsBean, 0));
                    }

                }
                // The second slot is filled only when a second entry exists. Otherwise it is left
                // INVISIBLE, so it still takes space.
                if (!ListUtils.isEmpty(skillXTitle.list) && skillXTitle.list.size() > 1) {
                    HomeXGoods goodsBean = skillXTitle.list.get(1);
                    LinearLayout lay = helper.getView(R.id.view_xbrand_lyout2);
                    ImageView img = helper.getView(R.id.view_xbrand_img2);
                    TextView name = helper.getView(R.id.view_xbrand_name2);
                    TextView price = helper.getView(R.id.view_xbrand_price2);
                    TextView yprice = helper.getView(R.id.view_xbrand_yprice2);
                    if (goodsBean == null ) {
                        lay.setVisibility(View.INVISIBLE);
                    } else {
                        lay.setVisibility(View.VISIBLE);
                        ImageLoader.load(img, goodsBean.getImg());
                        name.setText(goodsBean.name);
                        DensityUtils.showPrice(goodsBean, price, yprice);
                        lay.setOnClickListener(new GoodsClickListener(this, goodsBean, 1));
                    }
                } else {
                    helper.getView(R.id.view_xbrand_lyout2).setVisibility(View.INVISIBLE);
                }
                break;
            case 20:
                OrderYwyBean orderBean20 = (OrderYwyBean) data;
                helper.addOnClickListener(R.id.ory_lyout, R.id.ory_zhifu, R.id.ory_daifu, R.id.ory_quxiao, R.id.ory_zailai);
                // Payment 0, 1 and -1 each get a label, and any other value shows an empty string.
                int ordertyp = orderBean20.payment;
                helper.setText(R.id.ory_pay_type, ordertyp == 0 ? "待付款" : ordertyp == 1 ? "已付款" : ordertyp == -1 ? "已取消" : "");

                // The builder is passed along the chain: each call sets one view and returns a
                // builder, and the last one, with the total amount appended, fills ory_price.
                StringBuilder text20 = CartTextUtils.setTextAndWrap(helper, R.id.ory_name, orderBean20.business_name, "订单号: ");
                text20 = CartTextUtils.appendAndSetText(text20, orderBean20.order_number, helper, R.id.ory_onum, "创建时间: ");
                text20 = CartTextUtils.appendAndSetText(text20, orderBean20.create_time, helper, R.id.ory_time, "订单金额: ");
                helper.setText(R.id.ory_price, text20.append(orderBean20.total_amount).toString());
                // The ory_daifu button is shown only for payment 0.
                helper.setGone(R.id.ory_daifu, orderBean20.payment == 0);
                int status = orderBean20.status_;
                // The cancel button shows only for status_ from 1 through 4, so 0, 5 and negatives
                // hide it.
                helper.setGone(R.id.ory_quxiao, status > 0 && status <= 4);
                break;
            case 21:
                NewCateBean adapterData = (NewCateBean) data;
                // Selected state sets both the name colour and the background of the whole row.
                helper.setTextColor(R.id.cal_name, adapterData.isClick ? mContext.getColor(R.color.C1) : mContext.getColor(R.color.C4));
                helper.setBackgroundColor(R.id.cal_lyout, adapterData.isClick ? mContext.getColor(R.color.C7) : mContext.getColor(R.color.C6));
                helper.setText(R.id.cal_name, adapterData.name);
                break;
            case 22:
                // Binding is left to GoodsItemView; unlike type 27, the image size is set to 90
                // after binding.
                Goods goods22 = (Goods) data;
                GoodsItemView goods_item = helper.getView(R.id.view_goods_item);
                goods_item.bindGoods(goods22, helper);
                goods_item.setCustomImageSize(90);
                break;
            case 23:
                HomeXGoods imgBean23 = (HomeXGoods) data;
                ImageLoader.loadRecommendImage((ImageView) helper.getView(R.id.re_rco_img), imgBean23.getImg());
                    helper.setText(R.id.re_rco_name, imgBean23.name);
                    helper.setText(R.id.re_rco_des, imgBean23.specification);
                TextView price23 = helper.getView(R.id.re_rco_price);
                TextView yprice23 = helper.getView(R.id.re_rco_price_0);
                    DensityUtils.showPrice(imgBean23, price23, yprice23);
                // The whole row is clickable through ClickAction with code 22.
                helper.itemView.setOnClickListener(new ClickAction(this, 22));

                break;
            case 24:
                // Binding is left to GoodsItemErectedView.
                Goods adapterData24 = (Goods) data;
                GoodsItemErectedView viewById = (GoodsItemErectedView) helper.getView(R.id.goods_item_erected_view);
                viewById.bind(adapterData24, helper);
                break;
            case 25:
                NewCateBean adapterData25 = (NewCateBean) data;
                helper.setText(R.id.appar_title, adapterData25.name);
                ImageLoader.load((ImageView) helper.getView(R.id.appar_icon), adapterData25.icon);
                break;
            case 26:
                // Numeric fields are turned into text by concatenating with an empty string.
                StaBean StaItem = (StaBean) data;
                helper.setText(R.id.sta_name, StaItem.salesmanName);
                helper.setText(R.id.sta_bumen, StaItem.department);
                helper.setText(R.id.sta_kehu, StaItem.buyerCount + "");
                helper.setText(R.id.sta_xiaoshou, StaItem.sumMoney + "");
                helper.setText(R.id.sta_yjin, StaItem.tal_commission + "");
                break;
            case 27:
                Goods goods27 = (Goods) data;
                GoodsItemView goods_item27 = helper.getView(R.id.view_goods_item);
                goods_item27.bindGoods(goods27, helper);
                break;
            case 28:
                XMsgBean adapterData28 = (XMsgBean) data;
                // Message type 1 shows the goods panel, type 2 the red panel, and any other value
                // the plain text line; each case sets all three visibilities, so a recycled row
                // never keeps the wrong panel.
                helper.setGone(R.id.re_top_view, helper.getLayoutPosition() == 0);
                switch (adapterData28.type) {
                    case 1:
                        helper.setGone(R.id.tv_msg, false);
                        helper.setGone(R.id.cl_goods, true);
                        helper.setGone(R.id.cl_red, false);
                        helper.setText(R.id.tv_goods_user, adapterData28.name);
                        helper.setText(R.id.tv_goods_name, adapterData28.goods_name);
                        break;
                    case 2:
                        helper.setGone(R.id.tv_msg, false);
                        helper.setGone(R.id.cl_goods, false);
                        helper.setGone(R.id.cl_red, true);
                        helper.setText(R.id.tv_red_user, adapterData28.name);
                        break;
                    default:

                        helper.setGone(R.id.tv_msg, true);
                        helper.setGone(R.id.cl_goods, false);
                        helper.setGone(R.id.cl_red, false);
                        TextView msg28 = helper.getView(R.id.tv_msg);
                        // Concatenation keeps both arguments non-null for toHalfWidth; a null name
                        // or msg becomes the text null instead of throwing.
                        String fallhc = toHalfWidth(adapterData28.name + " :  ");
                        String msgs = toHalfWidth(adapterData28.msg + "").trim();
                        // Owner 2 messages get a leading image: the span covers only index 0 of
                        // the combined string and is drawn with CenteredImageSpan.
                        if (adapterData28.owner == 2) {
                            String mmg = StringConcat.n("图 ", fallhc, msgs);
                            SpannableString ss = new SpannableString(mmg);
                            ss.setSpan(new CenteredImageSpan(mContext, R.drawable.icon_zb_gly), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The name colour span starts where indexOf finds the name prefix in
                            // the combined string and runs for that prefix's length.
                            int isMe = mmg.indexOf(fallhc);
                            // Name colours cycle through colorList by adapter position, for
                            // example position 7 with five colours picks index 2; colorList must
                            // not be empty, or the modulo divides by zero.
                            int redColor = Color.parseColor(
                                    (String) VideoOverlayManager.getInstance().colorList.get(helper.getAdapterPosition() % VideoOverlayManager.getInstance().colorList.size())
                            );
                            ss.setSpan(new ForegroundColorSpan(redColor), isMe, isMe + fallhc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msg28.setText(ss);
                            msg28.setTextColor(mContext.getColor(R.color.C2));
                            msg28.setMovementMethod(LinkMovementMethod.getInstance());

                        } else {
                            // Same colouring as the owner 2 branch, without the leading image
                            // span.
                            String mmg = StringConcat.m(fallhc, msgs);
                            SpannableString ss = new SpannableString(mmg);
                            int isMe = mmg.indexOf(fallhc);
                            int redColor = Color.parseColor(
                                    (String) VideoOverlayManager.getInstance().colorList.get(helper.getAdapterPosition() % VideoOverlayManager.getInstance().colorList.size())
                            );
                            ss.setSpan(new ForegroundColorSpan(redColor), isMe, isMe + fallhc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msg28.setText(ss);
                            msg28.setTextColor(mContext.getColor(R.color.C2));
                            msg28.setMovementMethod(LinkMovementMethod.getInstance());

                        }
                        break;
                }
                break;
            default:
                // Every viewType without its own case lands here and is treated as a
                // VideoPShopBean row.
                VideoPShopBean item29 = (VideoPShopBean) data;
                helper.addOnClickListener(R.id.re_play_ok);
                ImageLoader.load((ImageView) helper.getView(R.id.re_play_img), item29.thumbnail);
                helper.setText(R.id.re_play_name, item29.name);
                helper.setText(R.id.re_play_gs, item29.manufacturerName);
                StringBuilder text29 = CartTextUtils.setTextAndWrap(helper, R.id.re_play_num, item29.sequence, "规格:");
                text29 = CartTextUtils.appendAndSetText(text29, item29.specification, helper, R.id.re_play_gg, "效期:");
                // The text builder chain ends with the expiration date, or 暂无 when that date is
                // empty.
                text29.append(TextUtils.isEmpty(item29.expirationDate) ? "暂无" : item29.expirationDate);
                helper.setText(R.id.re_play_xq, text29.toString());
                helper.setText(R.id.re_play_price, item29.price + "");
                // Stock and purchase limit share one line, for example quantity 50 and maximum 5
                // give 库存: 50(限购5).
                helper.setText(R.id.re_play_kc, "库存: " + item29.quantity + "(限购" + item29.maximum + ")");
                TextView tp = helper.getView(R.id.re_play_ok);
                // Status 0 shows 立即抢购 on the c8 background; 1 and 2 share the c4 background with
                // 已抢购 or 已抢光.
                switch (item29.cartBasketStatus) {
                    case 0:
                        tp.setText("立即抢购");
                        tp.setBackgroundResource(R.drawable.bg_card_c8_100dp);
                        break;
                    case 1:
                        tp.setText("已抢购");
                        tp.setBackgroundResource(R.drawable.bg_card_c4_100dp);
                        break;

                    case 2:
                        tp.setText("已抢光");
                        tp.setBackgroundResource(R.drawable.bg_card_c4_100dp);
                        break;
                }
                break;
        }
    }
}
