/*
 * A RecyclerView adapter built on BaseQuickAdapter that renders many kinds of list rows, such as
 * goods, coupons, study items, wheel awards, tabs and banners. One kind is picked by viewType when
 * the adapter is constructed. The constructors pair that viewType with a layout resource, and
 * convert switches on the same viewType to cast each data item and fill that layout's views. Some
 * branches style a row by its position against getData().size(), so they depend on the current
 * list contents. Taps reach the owner through registered child ids, ActionClickListener or
 * ClickAction, each built around this adapter instance.
 */
package adapter3;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import display.DensityUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.goods.DiffPrice;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.BannerActBean;
import com.daltaro.guoling.bean.home_bean.Brand;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.bean.home_bean.wheel.WheAward;
import com.daltaro.guoling.bean.home_bean.wheel.WheMy;
import com.daltaro.guoling.bean.hunt_bean.HuntBangTitleBean;
import com.daltaro.guoling.bean.min_bean.AccountItem;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.bean.redyu_bean.RedyJpBean;
import com.daltaro.guoling.bean.study_bean.StudyBean;
import com.daltaro.guoling.bean.study_bean.StudyFenjiBean;
import com.daltaro.guoling.bean.study_bean.StudyTabBean;
import com.daltaro.guoling.bean.vip_bean.VipktingBean;
import com.daltaro.guoling.bean.ywy.ConStateBean;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsItemView;
import com.daltaro.guoling.tools.item.GoodsTabsView;
import com.evil.rlayout.RoundTextView;
import com.youth.banner.Banner;

import banner.BannerAdapter;
import file.ListUtils;
import app.clickactions.ClickAction;
import app.cart.ui.CartTextUtils;
import textformat.TextHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class MultiItemAdapter extends BaseQuickAdapter {
    /**
     * Fixed at construction and read by every convert call, so one adapter instance binds only one
     * row kind, and all items in its data list must be of that kind's bean class.
     */
    public final int viewType;

    /**
     * The caller picks the layout here. It must contain every view id that the convert branch for
     * itemViewType looks up, or getView finds nothing for those ids.
     */
    public MultiItemAdapter(int layoutResId, int itemViewType, List data) {
        super(layoutResId, data);
        this.viewType = itemViewType;
    }

    /**
     * BaseQuickAdapter calls this for each row it binds. The switch keys on the adapter-wide
     * viewType, not on the item, so an item of another class fails with ClassCastException at the
     * cast. Branches that toggle a colour, icon or visibility set both states because holders are
     * reused for other rows, and a branch that set only one state would leave the old row's state
     * in place.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object bean) {
        switch (this.viewType) {
            case 0:
                RedyJpBean redyJpBean = (RedyJpBean) bean;
                ImageLoader.loadImageIfPresent((ImageView) baseViewHolder.getView(R.id.re_jp_img), redyJpBean.img);
                baseViewHolder.setText(R.id.re_jp_txt, redyJpBean.name);
                baseViewHolder.setText(R.id.re_jp_time, redyJpBean.get_time);
                return;
            // Plain goods list row that shows image, name, maker, specification, expiry,
            // stock-dependent buy icon and selling price.
            case 1:
                Goods listGoods = (Goods) bean;
                ImageView goodsImg = (ImageView) baseViewHolder.getView(R.id.iv_img);
                String goodsImgUrl = listGoods.getImg();
                Glide.with(MyApp.instance).load((Object) goodsImgUrl).into(goodsImg);
                baseViewHolder.setText(R.id.tv_name, listGoods.getName());
                baseViewHolder.setText(R.id.tv_company, listGoods.getManufacturerName());
                baseViewHolder.setText(R.id.tv_model, "规格：" + listGoods.getSpecification());
                TextView timeView = (TextView) baseViewHolder.getView(R.id.tv_time);
                // A null or empty expiration date shows the placeholder "无" after the fixed prefix
                // instead of blank text.
                TextHelper.appendAndSetText(new StringBuilder("效期："), TextUtils.isEmpty(listGoods.getExpirationDate()) ? "无" : listGoods.getExpirationDate(), timeView);
                // Registering both ids lets the adapter's child-click callback tell a tap on the
                // buy button apart from a tap on the whole card.
                baseViewHolder.addOnClickListener(R.id.iv_btn_buy);
                baseViewHolder.addOnClickListener(R.id.cv_lyout);
                // An expiration date that DateUtils.isExpiringSoon flags turns the date line C1,
                // and any other date turns it C4, so a recycled row never keeps the warning
                // colour.
                if (DateUtils.isExpiringSoon(listGoods.getExpirationDate())) {
                    baseViewHolder.setTextColor(R.id.tv_time, this.mContext.getResources().getColor(R.color.C1));
                } else {
                    baseViewHolder.setTextColor(R.id.tv_time, this.mContext.getResources().getColor(R.color.C4));
                }
                ImageView buyButton = (ImageView) baseViewHolder.getView(R.id.iv_btn_buy);
                // Only a stock count above zero gets the normal add icon. For example, 3.0 shows
                // icon_list_goods_add, while 0.0 or a negative count shows the "_un" variant.
                if (listGoods.getStockNum() > 0.0) {
                    buyButton.setImageResource(R.drawable.icon_list_goods_add);
                } else {
                    buyButton.setImageResource(R.drawable.icon_list_goods_add_un);
                }
                baseViewHolder.setText(R.id.tv_price, PriceFormatter.formatPrice(listGoods.getSellingPrice()));
                // This row kind never shows the customer or jm price views, so both are hidden on
                // every bind.
                baseViewHolder.getView(R.id.tv_price_cust).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tv_price_jm).setVisibility(View.GONE);
                return;
            case 2:
                HomeItem homeItem = (HomeItem) bean;
                ImageView img = (ImageView) baseViewHolder.getView(R.id.join_top_item_img);
                String imgUrl = homeItem.getImg();
                Glide.with(MyApp.instance).load((Object) imgUrl).into(img);
                // TextUtils.isEmpty treats null as empty, so a missing selling price is formatted
                // as "0" rather than passed through to PriceFormatter.
                baseViewHolder.setText(R.id.join_top_item_price, PriceFormatter.formatPrice(TextUtils.isEmpty(homeItem.getSellingPrice()) ? "0" : homeItem.getSellingPrice()));
                baseViewHolder.setText(R.id.join_top_item_title, homeItem.getName());
                // The nested helper calls receive the manufacturer (or "暂无") with
                // join_top_item_company and the specification (or "暂无") with join_top_item_spec.
                // The builder they return, with the expiration date or "无" appended, becomes the
                // text of join_top_item_term.
                baseViewHolder.setText(R.id.join_top_item_term, CartTextUtils.appendAndSetText(CartTextUtils.setTextAndWrap(baseViewHolder, R.id.join_top_item_company, TextUtils.isEmpty(homeItem.getManufacturerName()) ? "暂无" : homeItem.getManufacturerName(), "规格: "), !TextUtils.isEmpty(homeItem.getSpecification()) ? homeItem.getSpecification() : "暂无", baseViewHolder, R.id.join_top_item_spec, "效期: ").append(TextUtils.isEmpty(homeItem.getExpirationDate()) ? "无" : homeItem.getExpirationDate()).toString());
                TextView originalPrice = (TextView) baseViewHolder.getView(R.id.join_top_item_yprice);
                // Both price strings must parse as numbers once non-null, or this throws; an empty
                // selling price counts as 0. A retail
                // price of 0.009 or below is treated as no price. Example: retail "12.5" and
                // selling "10" show a struck-through 12.5. Retail "10" and selling "10" hide it.
                if (homeItem.getRetailPrice() != null && homeItem.getSellingPrice() != null && Double.parseDouble(homeItem.getRetailPrice()) > 0.009d && Double.parseDouble(homeItem.getRetailPrice()) > Double.parseDouble(TextUtils.isEmpty(homeItem.getSellingPrice()) ? "0" : homeItem.getSellingPrice())) {
                    // Flag value 16 is Paint.STRIKE_THRU_TEXT_FLAG, which draws the retail price
                    // struck through next to the lower selling price.
                    originalPrice.getPaint().setFlags(16);
                    originalPrice.setText(PriceFormatter.formatPrice(homeItem.getRetailPrice()));
                    originalPrice.setVisibility(View.VISIBLE);
                } else {
                    originalPrice.setVisibility(View.GONE);
                }
                // Compares the adapter position with the last index of getData(). With four items
                // only position 3 takes the first branch, so join_top_item_right is set
                // differently on the final card than on the others.
                if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
                    baseViewHolder.setGone(R.id.join_top_item_right, true);
                } else {
                    baseViewHolder.setGone(R.id.join_top_item_right, false);
                }
                // Same expiry colouring as the list row, applied here to the combined term line.
                if (DateUtils.isExpiringSoon(homeItem.getExpirationDate())) {
                    baseViewHolder.setTextColor(R.id.join_top_item_term, this.mContext.getResources().getColor(R.color.C1));
                    return;
                } else {
                    baseViewHolder.setTextColor(R.id.join_top_item_term, this.mContext.getResources().getColor(R.color.C4));
                    return;
                }
            case 3:
                ConStateBean stateBean = (ConStateBean) bean;
                RoundTextView tabView = (RoundTextView) baseViewHolder.getView(R.id.state_txt);
                tabView.setText(stateBean.txt);
                // Position decides which corners are rounded, so the row of state tabs reads as
                // one segmented control.
                int position = baseViewHolder.getLayoutPosition();
                int tabSize = getData().size() - 1;
                int defaultRadius = DensityUtils.dp2px(5);
                // With three tabs, tabSize is 2. Position 0 rounds top-left and bottom-right,
                // position 2 rounds top-right and bottom-left, and position 1 has square corners.
                // With a single tab, position 0 also equals tabSize and the first branch wins.
                if (position == 0) {
                    tabView.setTopLeftRadius(defaultRadius);
                    tabView.setTopRightRadius(0);
                    tabView.setBottomLeftRadius(0);
                    tabView.setBottomRightRadius(defaultRadius);
                } else if (position == tabSize) {
                    tabView.setTopLeftRadius(0);
                    tabView.setTopRightRadius(defaultRadius);
                    tabView.setBottomLeftRadius(defaultRadius);
                    tabView.setBottomRightRadius(0);
                } else {
                    tabView.setRadius(0);
                }
                // A checked tab gets a C1 outline and C1 text. An unchecked one gets C3 text with
                // a C6 outline. Both keep a transparent fill.
                if (stateBean.isCheck) {
                    tabView.setStrokeColor(getContext().getColor(R.color.C1));
                    tabView.setTextColor(getContext().getColor(R.color.C1));
                    tabView.setBackgroundColor(getContext().getColor(R.color.transparent));
                    return;
                } else {
                    tabView.setTextColor(getContext().getColor(R.color.C3));
                    tabView.setStrokeColor(getContext().getColor(R.color.C6));
                    tabView.setBackgroundColor(getContext().getColor(R.color.transparent));
                    return;
                }
            case 4:
                // Binds exactly as view type 3 does, with the same view id, corner rules and
                // colours.
                ConStateBean rowStateBean = (ConStateBean) bean;
                RoundTextView rowStateView = (RoundTextView) baseViewHolder.getView(R.id.state_txt);
                rowStateView.setText(rowStateBean.txt);
                int rowPosition = baseViewHolder.getLayoutPosition();
                int lastIndex = getData().size() - 1;
                int cornerRadius = DensityUtils.dp2px(5);
                if (rowPosition == 0) {
                    rowStateView.setTopLeftRadius(cornerRadius);
                    rowStateView.setTopRightRadius(0);
                    rowStateView.setBottomLeftRadius(0);
                    rowStateView.setBottomRightRadius(cornerRadius);
                } else if (rowPosition == lastIndex) {
                    rowStateView.setTopLeftRadius(0);
                    rowStateView.setTopRightRadius(cornerRadius);
                    rowStateView.setBottomLeftRadius(cornerRadius);
                    rowStateView.setBottomRightRadius(0);
                } else {
                    rowStateView.setRadius(0);
                }
                if (rowStateBean.isCheck) {
                    rowStateView.setStrokeColor(getContext().getColor(R.color.C1));
                    rowStateView.setTextColor(getContext().getColor(R.color.C1));
                    rowStateView.setBackgroundColor(getContext().getColor(R.color.transparent));
                    return;
                } else {
                    rowStateView.setTextColor(getContext().getColor(R.color.C3));
                    rowStateView.setStrokeColor(getContext().getColor(R.color.C6));
                    rowStateView.setBackgroundColor(getContext().getColor(R.color.transparent));
                    return;
                }
            case 5:
                ConStateBean stateBean2 = (ConStateBean) bean;
                RoundTextView tabView2 = (RoundTextView) baseViewHolder.getView(R.id.state_txt);
                tabView2.setText(stateBean2.txt);
                if (stateBean2.isCheck) {
                    // Keeps C1's RGB and replaces its alpha with 0x14 (335544320 is 0x14000000),
                    // about 8% opacity. A checked chip gets a faint C1 tint behind C1 text.
                    tabView2.setBackgroundColor((getContext().getColor(R.color.C1) & 0xFFFFFF) | 335544320);
                    tabView2.setTextColor(getContext().getColor(R.color.C1));
                    return;
                } else {
                    // Unchecked chips use an opaque C7 background with C3 text.
                    tabView2.setBackgroundColor(getContext().getColor(R.color.C7));
                    tabView2.setTextColor(getContext().getColor(R.color.C3));
                    return;
                }
            case 6:
                // Items for this view type are plain Strings, not beans.
                baseViewHolder.setText(R.id.item_xxp_text, (String) bean);
                return;
            case 7:
                StudyFenjiBean studyFenjiBean = (StudyFenjiBean) bean;
                // The check flag chooses both the selection icon and the text colour, C1 when
                // checked and C4 when not.
                if (studyFenjiBean.isCheck) {
                    ImageLoader.loadResourceImage((ImageView) baseViewHolder.getView(R.id.stu_fj_img), R.drawable.icon_xuanji_ok);
                    baseViewHolder.setTextColor(R.id.stu_fj_txt, getContext().getColor(R.color.C1));
                } else {
                    ImageLoader.loadResourceImage((ImageView) baseViewHolder.getView(R.id.stu_fj_img), R.drawable.icon_xuanji_no);
                    baseViewHolder.setTextColor(R.id.stu_fj_txt, getContext().getColor(R.color.C4));
                }
                baseViewHolder.setText(R.id.stu_fj_txt, studyFenjiBean.name);
                // For this row kind, stu_fj_time is passed false on every bind, independent of the
                // bean.
                baseViewHolder.setGone(R.id.stu_fj_time, false);
                return;
            case 8:
                StudyBean studyBean = (StudyBean) bean;
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.stydy_img), studyBean.cover);
                baseViewHolder.setText(R.id.stydy_name, studyBean.name);
                // The raw create_time goes through DateUtils.formatTime before display.
                baseViewHolder.setText(R.id.stydy_time, DateUtils.formatTime(studyBean.create_time));
                return;
            case 9:
                StudyTabBean studyTabBean = (StudyTabBean) bean;
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.re_tab_img), studyTabBean.icon);
                baseViewHolder.setText(R.id.re_tab_txt, studyTabBean.name);
                return;
            case 10:
                XXTabBean tabBean = (XXTabBean) bean;
                baseViewHolder.setText(R.id.re_tab_txt, tabBean.name);
                Context context = this.getContext();
                // The same isCheck flag picks the title colour (C1 or C2) and drives the
                // re_tab_but visibility toggle.
                int colorRes = tabBean.isCheck ? R.color.C1 : R.color.C2;
                baseViewHolder.setTextColor(R.id.re_tab_txt, context.getColor(colorRes));
                baseViewHolder.setGone(R.id.re_tab_but, tabBean.isCheck);
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.re_tab_lyout);
                // The width is half the screen, so two tabs span one screen width. For example, a
                // 1080 px screen gives 540 px per tab. The cast requires mContext to be an
                // Activity.
                int halfScreenWidth = DensityUtils.getScreenWidth((Activity) this.mContext) / 2;
                ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
                params.width = halfScreenWidth;
                relativeLayout.setLayoutParams(params);
                return;
            case 11:
                VipktingBean vipBean = (VipktingBean) bean;
                baseViewHolder.setText(R.id.kto_time, vipBean.start_time);
                baseViewHolder.setText(R.id.kto_yxq, vipBean.end_time);
                baseViewHolder.setText(R.id.kto_fshi, vipBean.remark);
                return;
            case 12:
                Goods itemGoods = (Goods) bean;
                ((GoodsItemView) baseViewHolder.getView(R.id.view_goods_item)).bindGoods(itemGoods, baseViewHolder);
                return;
            case 13:
                Goods goodsSpec = (Goods) bean;
                baseViewHolder.setText(R.id.spev_name, goodsSpec.getName());
                // The helper chain gets the expiration date (or "暂无") with spev_xq. Its returned
                // builder, with the fixed_buy limit appended, becomes the text of spev_xg.
                baseViewHolder.setText(R.id.spev_xg, CartTextUtils.appendAndSetText(new StringBuilder("效期: "), TextUtils.isEmpty(goodsSpec.getExpirationDate()) ? "暂无" : goodsSpec.getExpirationDate(), baseViewHolder, R.id.spev_xq, "限购: ").append(goodsSpec.getFixed_buy()).append("").toString());
                baseViewHolder.setText(R.id.spev_price, PriceFormatter.formatPrice(goodsSpec.getSellingPrice()));
                TextView yhprice = (TextView) baseViewHolder.getView(R.id.spev_yprice);
                ((TextView) baseViewHolder.getView(R.id.spev_yprice)).getPaint().setFlags(16);
                yhprice.setText(PriceFormatter.formatPriceValue(goodsSpec.getInitializeSellingPrice()));
                ImageLoader.loadImageIfPresent((ImageView) baseViewHolder.getView(R.id.spev_img), goodsSpec.getImg());
                // isCheck picks the checked or unchecked icon, and isShowCheck separately drives
                // whether the check view is shown.
                baseViewHolder.setImageResource(R.id.spev_check, goodsSpec.isCheck() ? R.drawable.icon_vip_check_ok : R.drawable.icon_vip_check_no);
                baseViewHolder.setGone(R.id.spev_check, goodsSpec.isShowCheck());
                return;
            case 14:
                WheAward award = (WheAward) bean;
                baseViewHolder.setText(R.id.re_whe_title, award.name);
                baseViewHolder.setText(R.id.re_whe_name, award.des);
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.re_whe_img), award.img);
                return;
            case 15:
                WheMy wheMy = (WheMy) bean;
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.whe_my_img), wheMy.img);
                baseViewHolder.setText(R.id.whe_my_name, wheMy.name);
                baseViewHolder.setText(R.id.whe_my_msg, wheMy.sys_des);
                baseViewHolder.setText(R.id.whe_my_time, wheMy.get_time);
                return;
            case 16:
                Goods fullGoods = (Goods) bean;
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.dfull_img), fullGoods.getImg());
                baseViewHolder.setText(R.id.dfull_name, fullGoods.getName());
                baseViewHolder.setText(R.id.dfull_gg, fullGoods.getSpecification());
                return;
            case 17:
                CouponItem couponItem = (CouponItem) bean;
                baseViewHolder.setText(R.id.re_gcop_txt, couponItem.getName());
                return;
            case 18:
                DiffPrice diffPrice = (DiffPrice) bean;
                // Builds a tier threshold label, for example number 10 followed by its unit gives
                // "≥10" and then the unit text.
                baseViewHolder.setText(R.id.jtpa_msg, "≥" + diffPrice.getNumber() + diffPrice.getUnit());
                baseViewHolder.setText(R.id.jtpa_price, PriceFormatter.formatPriceValue(diffPrice.getPrice()));
                // The divider's visibility is keyed on whether this row is the first tier, so
                // position 0 is treated differently from every later tier.
                baseViewHolder.setGone(R.id.jtpa_line, baseViewHolder.getLayoutPosition() != 0);
                return;
            case 19:
                AccountItem accountItem = (AccountItem) bean;
                baseViewHolder.setText(R.id.re_loginp_name, accountItem.username);
                baseViewHolder.setText(R.id.re_loginp_msg, accountItem.business_name);
                return;
            case 20:
                // Activity block that shows a paged banner of its goods, a "more" tap target, a
                // tinted background and a backdrop image.
                HomeXActTitle homeXActTitle = (HomeXActTitle) bean;
                List<HomeXGoods> goodsList = homeXActTitle.list;
                Banner banner = (Banner) baseViewHolder.getView(R.id.view_actl_banner);
                // groups of three goods per banner page
                ArrayList splitActBeanList = ListUtils.chunk(3, goodsList);
                ArrayList<BannerActBean> actBeanList = new ArrayList<>();
                for (int i = 0; i < splitActBeanList.size(); i++) {
                    // Each chunk is wrapped as one BannerActBean, so the banner gets one page per
                    // group of goods.
                    actBeanList.add(new BannerActBean((List) splitActBeanList.get(i)));
                }

                // addBannerLifecycleObserver ties the banner's autoplay to the host lifecycle. The
                // cast means getContext() must be a LifecycleOwner, such as an AppCompat activity,
                // or binding throws.
                banner.setAdapter(new BannerAdapter(actBeanList, 2)).addBannerLifecycleObserver((LifecycleOwner) getContext());
                // Pages advance every 5000 ms, that is every five seconds.
                banner.setLoopTime(5000L);
                // The right-hand view hands this adapter, action code 13 and the activity title
                // bean to ActionClickListener, which handles the tap.
                baseViewHolder.getView(R.id.view_actl_right).setOnClickListener(new ActionClickListener(this, 13, homeXActTitle));
                // The background combines the shared rounded drawable with this activity's own
                // color_backdrop, so each block can carry a different tint.
                baseViewHolder.getView(R.id.actview_bg).setBackground(MergedHelpers.w(this.mContext, R.drawable.icon_radius_c7_act_10dp, homeXActTitle.color_backdrop));
                ImageLoader.loadLargeImageOrClear((ImageView) baseViewHolder.getView(R.id.reco_banner), homeXActTitle.img_backdrop);
                return;
            case 21:
                Goods goods = (Goods) bean;
                // A goods entry without a name hides the whole row and returns before any other
                // field is bound.
                if (TextUtils.isEmpty(goods.getName())) {
                    baseViewHolder.setVisible(R.id.rhb_root, false);
                    return;
                }
                // It must be made visible again here because a reused holder may have been hidden
                // by an earlier nameless item.
                baseViewHolder.setVisible(R.id.rhb_root, true);
                baseViewHolder.setText(R.id.rhb_yxname, goods.getName());
                baseViewHolder.setText(R.id.rhb_msg, goods.getManufacturerName());
                baseViewHolder.setText(R.id.rhb_price, PriceFormatter.formatPrice(goods.getSellingPrice()));
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.rhb_img), goods.getImg());
                return;
            case 22:
                HuntBangTitleBean huntTitleBean = (HuntBangTitleBean) bean;
                baseViewHolder.setText(R.id.re_hbt_txt, huntTitleBean.title);
                // The isChack flag picks the highlight. Checked titles get C1 text and a visible
                // indicator. Unchecked titles get C3 text and a hidden indicator.
                if (huntTitleBean.isChack) {
                    baseViewHolder.setTextColor(R.id.re_hbt_txt, this.mContext.getColor(R.color.C1));
                    baseViewHolder.setVisible(R.id.re_hbt_but, true);
                    return;
                }
                baseViewHolder.setTextColor(R.id.re_hbt_txt, this.mContext.getColor(R.color.C3));
                baseViewHolder.setVisible(R.id.re_hbt_but, false);
                return;
            case 23:
                Goods huntGoods = (Goods) bean;
                ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.hv_goods_img), huntGoods.getImg());
                baseViewHolder.setText(R.id.hv_goods_name, huntGoods.getName());
                baseViewHolder.setText(R.id.hv_goods_gg, huntGoods.getSpecification());
                // Only goods with isPriceEnable show the formatted price. Others show the fixed
                // text "审核中" in the price slot.
                if (huntGoods.isPriceEnable()) {
                    baseViewHolder.setText(R.id.hv_goods_price, PriceFormatter.formatPrice(huntGoods.getSellingPrice()));
                    return;
                } else {
                    baseViewHolder.setText(R.id.hv_goods_price, "审核中");
                    return;
                }
            case 24:
                HomeBanner bannerBean2 = (HomeBanner) bean;
                // Advert image loaded through the empty-placeholder variant of ImageLoader.
                ImageLoader.loadEmptyPlaceholderImage((ImageView) baseViewHolder.getView(R.id.adv_img), bannerBean2.img);
                return;
            case 25:
                Brand brand = (Brand) bean;
                // Brand tile showing only the logo image.
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.iv_brand), brand.img);
                return;
            case 26:
                Goods xiaoGoods = (Goods) bean;
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.re_comm_img), xiaoGoods.getImg());
                baseViewHolder.setText(R.id.re_comm_name, xiaoGoods.getName());
                // Starts at 0 so that a null or non-numeric selling price, whose exception is
                // caught below, counts as no price and never shows a retail comparison.
                double aDouble = 0;
                try {
                    aDouble = Double.parseDouble(xiaoGoods.getSellingPrice());
                } catch (Exception e) {
                }
                if (xiaoGoods.isPriceEnable()) {
                    baseViewHolder.setText(R.id.re_comm_price, PriceFormatter.formatPrice(xiaoGoods.getSellingPrice()));
                    baseViewHolder.setGone(R.id.re_comm_price_0, true);
                    // The retail price shows only when the selling price is above 0.009 and the
                    // retail price is higher. For example, selling "8" with retail 10.0 shows a
                    // struck-through 10. Selling "abc" parses to 0, so the retail view is turned
                    // off.
                    if (xiaoGoods.isPriceEnable() && xiaoGoods.getRetailPrice() != null && aDouble > 0.009d && xiaoGoods.getRetailPrice() > aDouble) {
                        TextView yprice = (TextView) baseViewHolder.getView(R.id.re_comm_price_0);
                        yprice.getPaint().setFlags(16);
                        baseViewHolder.setText(R.id.re_comm_price_0, PriceFormatter.formatPriceValue(xiaoGoods.getRetailPrice().doubleValue()));
                        baseViewHolder.setGone(R.id.re_comm_price_0, true);
                    } else {
                        baseViewHolder.setGone(R.id.re_comm_price_0, false);
                    }
                } else {
                    // Without price permission the fixed "审核中" text replaces the price and the
                    // retail view is turned off.
                    baseViewHolder.setText(R.id.re_comm_price, "审核中");
                    baseViewHolder.setGone(R.id.re_comm_price_0, false);
                }
                // Strike-through is applied to re_comm_price_0 again after the branches, whichever
                // branch ran.
                TextView yprice2 = (TextView) baseViewHolder.getView(R.id.re_comm_price_0);
                yprice2.getPaint().setFlags(16);
                ((GoodsTabsView) baseViewHolder.getView(R.id.re_tabs)).setTabs(xiaoGoods);
                return;
            case 27:
                HomeBanner bannerBean = (HomeBanner) bean;
                baseViewHolder.setText(R.id.re_hcm_title, bannerBean.name);
                TextView txt = (TextView) baseViewHolder.getView(R.id.re_hcm_title);
                TextView txt2 = (TextView) baseViewHolder.getView(R.id.re_hcm_but);
                // The selected title gets C2 colour, 16sp size and a visible indicator. Others get
                // C4, 13sp and a hidden indicator. All three are set in both branches because
                // holders are reused.
                if (bannerBean.isCheck) {
                    txt.setTextColor(this.mContext.getColor(R.color.C2));
                    txt.setTextSize(16.0f);
                    txt2.setVisibility(View.VISIBLE);
                    return;
                }
                txt.setTextColor(this.mContext.getColor(R.color.C4));
                txt.setTextSize(13.0f);
                txt2.setVisibility(View.GONE);
                return;
            case 28:
                HomeItem couponHomeItem = (HomeItem) bean;
                new DecimalFormat("######0.##");
                // The denomination is shown by string concatenation, with no number formatting.
                baseViewHolder.setText(R.id.tv_num, "" + couponHomeItem.denomination);
                baseViewHolder.setText(R.id.tv_conditions, couponHomeItem.title);
                // Only receive == 1 switches to the "_c" background and C5 text colours. Any other
                // value, including 0, uses the normal background and C8.
                if (couponHomeItem.receive == 1) {
                    baseViewHolder.setBackgroundRes(R.id.coup_lyout, R.drawable.icon_bg_item_conpou_c);
                    baseViewHolder.setTextColor(R.id.tv_num, this.mContext.getColor(R.color.C5));
                    baseViewHolder.setTextColor(R.id.tv_tn, this.mContext.getColor(R.color.C5));
                    baseViewHolder.setTextColor(R.id.tv_conditions, this.mContext.getColor(R.color.C5));
                } else {
                    baseViewHolder.setBackgroundRes(R.id.coup_lyout, R.drawable.icon_bg_item_conpou);
                    baseViewHolder.setTextColor(R.id.tv_num, this.mContext.getColor(R.color.C8));
                    baseViewHolder.setTextColor(R.id.tv_tn, this.mContext.getColor(R.color.C8));
                    baseViewHolder.setTextColor(R.id.tv_conditions, this.mContext.getColor(R.color.C8));
                }
                return;
            default:
                // Any viewType not matched above, for example 29 or a negative value, falls here
                // and expects HomeXGoods items.
                HomeXGoods homeXGoods1 = (HomeXGoods) bean;
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.grou_img), homeXGoods1.getImg());
                baseViewHolder.setText(R.id.grou_name, homeXGoods1.name);
                // A tap anywhere on the row goes to ClickAction, built with this adapter and code
                // 1.
                baseViewHolder.itemView.setOnClickListener(new ClickAction(this, 1));
                // DensityUtils.bindGroupPrice fills both price views from the same bean.
                DensityUtils.bindGroupPrice(homeXGoods1, (TextView) baseViewHolder.getView(R.id.grou_price), (TextView) baseViewHolder.getView(R.id.grou_price_0));
                return;
        }
    }

    /**
     * Picks the layout from the view type: 18, 19, 21 and 23 each have their own layout, and every
     * other value, including 0, gets item_redy_jp. A type whose convert branch reads other ids
     * needs the three-argument constructor instead.
     */
    public MultiItemAdapter(List data, int itemViewType) {
        super(itemViewType == 18 ? R.layout.view_jtp_price : (itemViewType == 19 ? R.layout.re_loginp_item : (itemViewType == 21 ? R.layout.re_hunt_bang_item : (itemViewType == 23 ? R.layout.re_vgoods_root : R.layout.item_redy_jp))), data);
        this.viewType = itemViewType;
    }

    /**
     * Type 25 gets the brand layout and every other value gets re_study_title, so only types whose
     * branch reads ids from one of these two layouts belong here.
     */
    public MultiItemAdapter(int itemViewType, ArrayList data) {
        super(itemViewType == 25 ? R.layout.item_view_nhome_brand : R.layout.re_study_title, data);
        this.viewType = itemViewType;
    }
}
