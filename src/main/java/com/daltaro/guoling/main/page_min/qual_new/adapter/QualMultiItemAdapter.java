/*
 * Binds one row of a RecyclerView list for one of many unrelated screens, choosing the binding
 * from a numeric view type fixed when the adapter is built. The constructors pair that view type
 * with a row layout, and convert() switches on it, casts each item to the bean that case expects
 * and copies its fields into that layout's views. Two cases also build a nested three-column image
 * grid per row, padding the item's picture list with blank slots and writing the padded list back
 * onto the item. Rows that need taps register their child view ids as click targets, so the host
 * screen handles clicks through the base adapter's child-click callback.
 */
package com.daltaro.guoling.main.page_min.qual_new.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.wheel.WheMy;
import com.daltaro.guoling.bean.live_bean.VideoListBean;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.daltaro.guoling.bean.min_bean.AccountItem;
import com.daltaro.guoling.bean.min_bean.MenuItem;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.bean.min_bean.qual_new.QualSanItemBean;
import com.daltaro.guoling.bean.mod_bean.ExpQsList;
import com.daltaro.guoling.bean.rec_bean.RecListBean;
import com.daltaro.guoling.bean.rec_bean.RecPriceBean;
import com.daltaro.guoling.bean.ywy.DakaHisBean;
import com.daltaro.guoling.bean.ywy.DakaUserBean;
import com.daltaro.guoling.bean.ywy.HuiyuanBean;
import com.daltaro.guoling.bean.ywy.RankBean;
import com.daltaro.guoling.bean.ywy.YwyUserBean;
import com.daltaro.guoling.bean.ywy.beiwl.BeiwlDelBean;
import com.daltaro.guoling.bean.ywy.beiwl.BeiwlListInfo;
import com.daltaro.guoling.bean.ywy.data_ywy.Top2DTO;
import com.daltaro.guoling.bean.ywy.data_ywy.Top3DTO;
import com.daltaro.guoling.bean.ywy.kefu_price.KefuPriceBean;
import com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem;
import com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyItemBean;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.DaikeItem;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.adapter.QualImgAdapter;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsItemView;
import app.cart.ui.CartTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is raw-typed, so convert() receives a plain Object and each case casts it; passing a
 * list whose items do not match the chosen view type throws ClassCastException when the first row
 * is bound, not at construction.
 */
public final class QualMultiItemAdapter extends BaseQuickAdapter {
    // Selects which item binding convert() applies.
    public final int viewType;

    /**
     * The layout and the view type are chosen separately here, so the caller must pass a layout
     * that holds every view id the matching case in convert() reads.
     */
    public QualMultiItemAdapter(int layoutResId, int viewType, List list) {
        super(layoutResId, list);
        this.viewType = viewType;
    }

    /**
     * Maps null, the empty string and the literal text "null" to "0" and returns any other value
     * unchanged; for example "12.5" stays "12.5" and "null" becomes "0". Case 10 uses it for
     * amounts that arrive as strings.
     */
    public static String orZero(String v) {
        if (v == null || v.isEmpty() || "null".equals(v)) return "0";
        return v;
    }

    /**
     * Derives the layout from the view type: 25 takes the center menu layout, 21 the full-width
     * goods layout, 24 the small menu layout, and every other value, including 0, takes the
     * qualification layout.
     */
    public QualMultiItemAdapter(List list, int i) {
        super(i == 25 ? R.layout.re_min_center_item : i == 21 ? R.layout.re_fullg_item2 : i == 24 ? R.layout.re_miny_item : R.layout.item_qualification, list);
        this.viewType = i;
    }

    /**
     * Fixes the view type at 26, which binds each row through the shared goods item view inside
     * the goods list layout.
     */
    public QualMultiItemAdapter(ArrayList arrayList) {
        super(R.layout.re_goods_list, arrayList);
        this.viewType = 26;
    }

    /**
     * Called by the base adapter for each row it binds; each case reads only the item and holder
     * it is given, plus list position where noted, and returns as soon as that row is filled.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.viewType) {
            case 0:
                final QualSanItemBean qualSanItemBean = (QualSanItemBean) obj;
                baseViewHolder.setText(R.id.tv_title, qualSanItemBean.name);
                RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_grid_view);
                ArrayList<PictureItem> arrayList = new ArrayList<>();
                // Builds a grid of exactly imgNumber slots when there are fewer pictures: with no
                // pictures it makes imgNumber blank items, with some it keeps them and pads the
                // rest. For example imgNumber 3 and one picture gives that picture plus two
                // blanks; with four pictures and imgNumber 3 all four are kept and nothing is
                // dropped.
                if (file.ListUtils.isEmpty(qualSanItemBean.qualifyPicture)) {
                    for (int i = 0; i < qualSanItemBean.imgNumber; i++) {
                        arrayList.add(new PictureItem(qualSanItemBean.isEdit));
                    }
                } else if (qualSanItemBean.imgNumber > qualSanItemBean.qualifyPicture.size()) {
                    arrayList.addAll(qualSanItemBean.qualifyPicture);
                    // The bound is recomputed on each pass, but the original list is never changed
                    // inside the loop, so the count of blanks stays imgNumber minus the picture
                    // count.
                    for (int i2 = 0; i2 < qualSanItemBean.imgNumber - qualSanItemBean.qualifyPicture.size(); i2++) {
                        arrayList.add(new PictureItem(qualSanItemBean.isEdit));
                    }
                } else {
                    arrayList.addAll(qualSanItemBean.qualifyPicture);
                }
                // Writing the padded list back onto the item means the blank slots persist, so a
                // later rebind finds the size already equal to imgNumber and adds no more blanks,
                // and code that reads the item later sees the same slots the grid shows.
                qualSanItemBean.qualifyPicture = arrayList;
                // A new three-column grid manager and inner adapter are created on each bind, so
                // the inner grid always reflects the item's current picture list rather than a
                // recycled row's previous one.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 3);
                final QualSanImgAdapter qualSanImgAdapter = new QualSanImgAdapter(R.layout.item_qual_new_grid, arrayList);
                recyclerView.setAdapter(qualSanImgAdapter);
                recyclerView.setLayoutManager(gridLayoutManager);
                // Turning off nested scrolling lets the outer list handle scrolling so the inner
                // grid does not scroll on its own.
                recyclerView.setNestedScrollingEnabled(false);
                return;
            case 1:
                AccountItem accountItem = (AccountItem) obj;
                // The top view is shown only on the first row, position 0, and removed from layout
                // on every later row.
                baseViewHolder.setGone(R.id.re_top, baseViewHolder.getLayoutPosition() == 0);
                baseViewHolder.setText(R.id.tv_name, accountItem.business_name);
                baseViewHolder.setText(R.id.tv_company, accountItem.username);
                return;
            case 2:
                WheMy wheMy = (WheMy) obj;
                baseViewHolder.setText(R.id.win_title, "中奖时间：" + wheMy.get_time);
                // A send_status of 0 selects the first label and the blue color pair; any other
                // value, not just 1, selects the second label and the green pair.
                baseViewHolder.setText(R.id.win_type, wheMy.send_status == 0 ? "待发放" : "已发放");
                baseViewHolder.setBackgroundColor(R.id.win_title_bg, Color.parseColor(wheMy.send_status == 0 ? "#E5F7FF" : "#E9FAEC"));
                baseViewHolder.setTextColor(R.id.win_type, Color.parseColor(wheMy.send_status == 0 ? "#009FE8" : "#7AC780"));
                baseViewHolder.setText(R.id.win_name, wheMy.name);
                baseViewHolder.setText(R.id.wini_jp, wheMy.sys_des);
                return;
            case 3:
                YwyUserBean ywyUserBean = (YwyUserBean) obj;
                baseViewHolder.setText(R.id.ywy_uname, ywyUserBean.username);
                baseViewHolder.setText(R.id.ywy_umsg, ywyUserBean.business_name);
                try {
                    // The badge is shown only when the stored user's name equals this row's
                    // username; if reading the stored user throws, for example because no user
                    // info is held, the catch hides the badge instead of failing the bind.
                    baseViewHolder.setGone(R.id.ywy_type, UserStore.getInstance().user_info.username.equals(ywyUserBean.username));
                    return;
                } catch (Exception e) {
                    baseViewHolder.setGone(R.id.ywy_type, false);
                    return;
                }
            case 4:
                ((GoodsItemView) baseViewHolder.getView(R.id.view_goods_item)).bindGoods((Goods) obj, baseViewHolder);
                return;
            case 5:
                BeiwlListInfo beiwlListInfo = (BeiwlListInfo) obj;
                // Registering the button id makes taps on it reach the host's child-click callback
                // with this row's position.
                baseViewHolder.addOnClickListener(R.id.re_bw_btn);
                // The nested helper calls run from the innermost outward, each taking a field, a
                // view id and the next label; the value returned by the outermost call, with
                // delivery_address appended and turned into a string, becomes the text of the
                // delivery address view.
                baseViewHolder.setText(R.id.re_bw_delivery_address, CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.setTextAndWrap(baseViewHolder, R.id.re_bw_title, beiwlListInfo.business_name, "会员类型："), beiwlListInfo.type, baseViewHolder, R.id.re_bw_type, "注册地址："), beiwlListInfo.address, baseViewHolder, R.id.re_bw_address, "收货地址：").append(beiwlListInfo.delivery_address).toString());
                String registerTime = beiwlListInfo.create_time;
                // A null creation time is replaced with a fixed placeholder so the label never
                // shows the text "null".
                if (registerTime == null) {
                    registerTime = "暂无";
                }
                baseViewHolder.setText(R.id.re_bw_time, "注册时间：".concat(registerTime));
                String lastOrderTime = beiwlListInfo.last_order_time;
                if (lastOrderTime == null) {
                    lastOrderTime = "暂无";
                }
                baseViewHolder.setText(R.id.re_bw_last_time, "最近下单时间：".concat(lastOrderTime));
                return;
            case 6:
                BeiwlDelBean beiwlDelBean = (BeiwlDelBean) obj;
                // Unlike case 5, missing follow-up fields here fall back to an empty string, so
                // each label shows with nothing after it.
                String createTime = beiwlDelBean.create_time;
                if (createTime == null) {
                    createTime = "";
                }
                baseViewHolder.setText(R.id.tv_gj_time, "跟进时间：".concat(createTime));
                String updateTime = beiwlDelBean.update_time;
                if (updateTime == null) {
                    updateTime = "";
                }
                baseViewHolder.setText(R.id.tv_hf_time, "回访时间：".concat(updateTime));
                String followType = beiwlDelBean.type;
                if (followType == null) {
                    followType = "";
                }
                baseViewHolder.setText(R.id.tv_gj_type, "跟进方式：".concat(followType));
                String remark = beiwlDelBean.remark;
                baseViewHolder.setText(R.id.tv_gj_content, "跟进内容：".concat(remark != null ? remark : ""));
                return;
            case 7:
                DakaUserBean dakaUserBean = (DakaUserBean) obj;
                baseViewHolder.setText(R.id.daka_user_name, dakaUserBean.business_name);
                baseViewHolder.setText(R.id.daka_user_dizhi, dakaUserBean.address);
                // The checkbox image follows the item's isCheck flag on each bind, so toggling the
                // flag and rebinding the row is what updates the icon.
                ImageLoader.loadResourceImage((ImageView) baseViewHolder.getView(R.id.daka_user_check), dakaUserBean.isCheck ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                return;
            case 8:
                DakaHisBean dakaHisBean = (DakaHisBean) obj;
                // The builder starts with the first label; each helper in the chain receives it
                // with one field and the next label, and longitude is appended directly with a
                // line break before the latitude label.
                StringBuilder append = new StringBuilder("上报时间: ");
                baseViewHolder.setText(R.id.daka_his_ren, CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(append, dakaHisBean.create_time, baseViewHolder, R.id.daka_his_sj, "上报单位: "), dakaHisBean.business_name, baseViewHolder, R.id.daka_his_dw, "上报地址: "), dakaHisBean.address, baseViewHolder, R.id.daka_his_diz, "经度: ").append(dakaHisBean.longX).append("\n纬度: "), dakaHisBean.lat, baseViewHolder, R.id.daka_his_zb, "上报人: ").append(dakaHisBean.salesman_name).toString());
                return;
            case 9:
                Top2DTO top2DTO = (Top2DTO) obj;
                baseViewHolder.setText(R.id.tv_top2_name, top2DTO.name);
                // Numeric counts go through String.valueOf because passing a bare int to setText
                // would be taken as a string resource id.
                baseViewHolder.setText(R.id.tv_top2_count, String.valueOf(top2DTO.number));
                return;
            case 10:
                Top3DTO top3DTO = (Top3DTO) obj;
                baseViewHolder.setText(R.id.tv_name, top3DTO.user_name);
                baseViewHolder.setText(R.id.tv_order_num, String.valueOf(top3DTO.order_num));
                // Amount fields that arrive as strings pass through orZero so missing values show
                // as "0".
                baseViewHolder.setText(R.id.tv_total_price, orZero(top3DTO.total_price));
                baseViewHolder.setText(R.id.tv_commission_price, orZero(top3DTO.commission_price));
                baseViewHolder.setText(R.id.tv_user_num, String.valueOf(top3DTO.user_num));
                baseViewHolder.setText(R.id.tv_new_customer_order_num, String.valueOf(top3DTO.new_customer_order_num));
                baseViewHolder.setText(R.id.tv_goods_num, orZero(top3DTO.goods_num));
                String role = top3DTO.role;
                // The role view is shown and filled only when role has text; when it is empty the
                // view is removed and its old text is left untouched.
                boolean isEmpty = TextUtils.isEmpty(role);
                baseViewHolder.setGone(R.id.tv_role, !isEmpty);
                if (!isEmpty) {
                    baseViewHolder.setText(R.id.tv_role, role);
                }
                // The second row of figures is shown only when type is 0 and removed for any other
                // type.
                baseViewHolder.setGone(R.id.ll_second_row, top3DTO.type == 0);
                return;
            case 11:
                DaikeItem daikeItem = (DaikeItem) obj;
                baseViewHolder.addOnClickListener(R.id.re_dk_type_ok);
                baseViewHolder.setText(R.id.re_dk_sj, CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.setTextAndWrap(baseViewHolder, R.id.re_dk_title, daikeItem.business_name, "会员类型："), daikeItem.type, baseViewHolder, R.id.re_dk_dj, "注册地址："), daikeItem.address, baseViewHolder, R.id.re_dk_zcd, "收货地址："), daikeItem.sh_address, baseViewHolder, R.id.re_dk_shd, "注册时间：").append(daikeItem.create_time).toString());
                // The audit state chooses the status text: 1 and 5 share the in-review text, 0, 2,
                // 3 and 6 each have their own, and any other value such as 4 falls to the default.
                switch (daikeItem.auth_state) {
                    case 0:
                        baseViewHolder.setText(R.id.re_dk_type, "未上传资质");
                        return;
                    case 1:
                    case 5:
                        baseViewHolder.setText(R.id.re_dk_type, "审核中");
                        return;
                    case 2:
                        baseViewHolder.setText(R.id.re_dk_type, "审核通过");
                        return;
                    case 3:
                        baseViewHolder.setText(R.id.re_dk_type, "审核未通过");
                        return;
                    case 6:
                        baseViewHolder.setText(R.id.re_dk_type, "证照过期");
                        return;
                    default:
                        baseViewHolder.setText(R.id.re_dk_type, "未上传");
                        return;
                }
            case 12:
                // Same padding as case 0, but over the picture list of the field-staff bean, sized
                // by qualifyTypeNumber and using the grid adapter from the help-qualification
                // screen.
                QualYwyItemBean qualYwyItemBean = (QualYwyItemBean) obj;
                baseViewHolder.setText(R.id.tv_title, qualYwyItemBean.qualifyTypeName);
                RecyclerView recyclerView2 = baseViewHolder.getView(R.id.rv_grid_view);
                ArrayList<PictureYwyItem> arrayList2 = new ArrayList<>();
                if (file.ListUtils.isEmpty(qualYwyItemBean.qualifyPicture)) {
                    for (int i3 = 0; i3 < qualYwyItemBean.qualifyTypeNumber; i3++) {
                        arrayList2.add(new PictureYwyItem(qualYwyItemBean.isEdit));
                    }
                } else if (qualYwyItemBean.qualifyTypeNumber > qualYwyItemBean.qualifyPicture.size()) {
                    arrayList2.addAll(qualYwyItemBean.qualifyPicture);
                    for (int i4 = 0; i4 < qualYwyItemBean.qualifyTypeNumber - qualYwyItemBean.qualifyPicture.size(); i4++) {
                        arrayList2.add(new PictureYwyItem(qualYwyItemBean.isEdit));
                    }
                } else {
                    arrayList2.addAll(qualYwyItemBean.qualifyPicture);
                }
                // The padded list is stored back on the item, so later binds and readers see the
                // same slots.
                qualYwyItemBean.qualifyPicture = arrayList2;
                final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.mContext, 3);
                final QualImgAdapter qualImgAdapter = new QualImgAdapter(arrayList2);
                recyclerView2.setAdapter(qualImgAdapter);
                recyclerView2.setLayoutManager(gridLayoutManager2);
                recyclerView2.setNestedScrollingEnabled(false);
                return;
            case 13:
                // Binds the same way as case 12; keeping the two separate lets their view types
                // differ while sharing the bean type.
                QualYwyItemBean qualYwyItemBean2 = (QualYwyItemBean) obj;
                baseViewHolder.setText(R.id.tv_title, qualYwyItemBean2.qualifyTypeName);
                RecyclerView recyclerView3 = baseViewHolder.getView(R.id.rv_grid_view);
                ArrayList<PictureYwyItem> arrayList3 = new ArrayList<>();
                if (file.ListUtils.isEmpty(qualYwyItemBean2.qualifyPicture)) {
                    for (int i5 = 0; i5 < qualYwyItemBean2.qualifyTypeNumber; i5++) {
                        arrayList3.add(new PictureYwyItem(qualYwyItemBean2.isEdit));
                    }
                } else if (qualYwyItemBean2.qualifyTypeNumber > qualYwyItemBean2.qualifyPicture.size()) {
                    arrayList3.addAll(qualYwyItemBean2.qualifyPicture);
                    for (int i6 = 0; i6 < qualYwyItemBean2.qualifyTypeNumber - qualYwyItemBean2.qualifyPicture.size(); i6++) {
                        arrayList3.add(new PictureYwyItem(qualYwyItemBean2.isEdit));
                    }
                } else {
                    arrayList3.addAll(qualYwyItemBean2.qualifyPicture);
                }
                // As in case 12, storing the padded list makes padding happen once per item.
                qualYwyItemBean2.qualifyPicture = arrayList3;
                final GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this.mContext, 3);
                final QualImgAdapter qualImgAdapter2 = new QualImgAdapter(arrayList3);
                recyclerView3.setAdapter(qualImgAdapter2);
                recyclerView3.setLayoutManager(gridLayoutManager3);
                recyclerView3.setNestedScrollingEnabled(false);
                return;
            case 14:
                HuiyuanBean huiyuanBean = (HuiyuanBean) obj;
                // The member name, user name and salesperson name are chained into their views;
                // salesman is read without a null check, so the item must carry a salesperson
                // object.
                baseViewHolder.setText(R.id.hyxli_ywy, CartTextUtils.appendAndSetText(CartTextUtils.setTextAndWrap(baseViewHolder, R.id.hyxli_title, huiyuanBean.enterpriseName, "会员名: "), huiyuanBean.userName, baseViewHolder, R.id.hyxli_name, "业务员: ").append(huiyuanBean.salesman.name).toString());
                // The admin label is built only when admin has text; otherwise an empty string is
                // passed in its place.
                baseViewHolder.setText(R.id.hyxli_dds, CartTextUtils.setTextAndWrap(baseViewHolder, R.id.hyxli_gl, TextUtils.isEmpty(huiyuanBean.admin) ? "" : "管理员: " + huiyuanBean.admin, "订单数: ").append(CommonUtils.formatNumber(huiyuanBean.orderCount)).toString());
                baseViewHolder.setText(R.id.hyxli_jine, "累计金额: " + PriceFormatter.formatPrice(huiyuanBean.sumMoney));
                return;
            case 15:
                KefuPriceBean kefuPriceBean = (KefuPriceBean) obj;
                baseViewHolder.setText(R.id.price_kh_name, kefuPriceBean.business_name);
                // Six helper calls chain goods name, maker, spec, expiry date, production date and
                // price into their views, and member_price_ready is appended last for the
                // new-price view.
                baseViewHolder.setText(R.id.price_new_price, CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.appendAndSetText(CartTextUtils.setTextAndWrap(baseViewHolder, R.id.price_sp_name, kefuPriceBean.goods_name, "厂家："), kefuPriceBean.manufacturer_name, baseViewHolder, R.id.price_factory, "规格："), kefuPriceBean.specification, baseViewHolder, R.id.price_spec, "效期："), kefuPriceBean.expiration_date, baseViewHolder, R.id.price_valid_date, "生产日期："), kefuPriceBean.production_date, baseViewHolder, R.id.price_produce_date, "¥"), kefuPriceBean.price, baseViewHolder, R.id.price_old_price, "¥").append(kefuPriceBean.member_price_ready).toString());
                int apply = kefuPriceBean.apply;
                // Maps the apply code to a status: 1 and 20 are the two pending states, 2 and 40
                // the two rejections, 30 approval and 50 withdrawal; any other code, for example
                // 0, shows an empty string.
                baseViewHolder.setText(R.id.price_status, apply != 1 ? apply != 2 ? apply != 20 ? apply != 30 ? apply != 40 ? apply != 50 ? "" : "已撤销" : "变更不通过" : "通过" : "待审核(变更)" : "不通过" : "待审核(新建)");
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.price_img), kefuPriceBean.pic);
                baseViewHolder.addOnClickListener(R.id.price_btn_view);
                return;
            case 16:
                GoodsItemView goodsItemView = (GoodsItemView) baseViewHolder.getView(R.id.view_goods_item);
                // The show mode (buy controls hidden) is set before binding the goods into the item view.
                goodsItemView.setShowMode(2);
                goodsItemView.bindGoods((Goods) obj, baseViewHolder);
                return;
            case 17:
                RankBean rankBean = (RankBean) obj;
                // The rank shown is one more than the row's position, so the first row shows 1.
                baseViewHolder.setText(R.id.rank_num, "" + (baseViewHolder.getLayoutPosition() + 1));
                baseViewHolder.setText(R.id.rank_name, rankBean.name);
                baseViewHolder.setText(R.id.rank_xs, PriceFormatter.formatPrice(rankBean.total_sales));
                baseViewHolder.setText(R.id.rank_sr, PriceFormatter.formatPrice(rankBean.total_commission));
                return;
            case 18:
                ExpQsList expQsList = (ExpQsList) obj;
                baseViewHolder.setText(R.id.re_logi_title, expQsList.message);
                baseViewHolder.setText(R.id.re_logi_time, expQsList.time);
                // The first row shows the top and line views, uses the first icon and color C8;
                // later rows use the second icon and color C4.
                if (baseViewHolder.getLayoutPosition() == 0) {
                    baseViewHolder.setGone(R.id.re_top, true);
                    baseViewHolder.setGone(R.id.re_logi_line, true);
                    baseViewHolder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_1);
                    baseViewHolder.setTextColor(R.id.re_logi_title, this.mContext.getColor(R.color.C8));
                    baseViewHolder.setTextColor(R.id.re_logi_time, this.mContext.getColor(R.color.C8));
                    return;
                } else if (baseViewHolder.getLayoutPosition() == getData().size()) {
                    baseViewHolder.setGone(R.id.re_top, false);
                    baseViewHolder.setGone(R.id.re_logi_line, false);
                    baseViewHolder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2);
                    baseViewHolder.setTextColor(R.id.re_logi_title, this.mContext.getColor(R.color.C4));
                    baseViewHolder.setTextColor(R.id.re_logi_time, this.mContext.getColor(R.color.C4));
                    return;
                } else {
                    baseViewHolder.setGone(R.id.re_top, false);
                    baseViewHolder.setGone(R.id.re_logi_line, true);
                    baseViewHolder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2);
                    baseViewHolder.setTextColor(R.id.re_logi_title, this.mContext.getColor(R.color.C4));
                    baseViewHolder.setTextColor(R.id.re_logi_time, this.mContext.getColor(R.color.C4));
                    return;
                }
            case 19:
                XImgsBean xImgsBean = (XImgsBean) obj;
                // All three ids are registered for clicks on each bind, even when the current mode
                // removes some of them from layout.
                baseViewHolder.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear, R.id.re_prop_img_lyout);
                // When type is true the row shows the add button and removes the image area;
                // otherwise it removes the add button, shows the image area and loads imgPath into
                // it.
                if (xImgsBean.type) {
                    baseViewHolder.setGone(R.id.re_prop_add, true);
                    baseViewHolder.setGone(R.id.re_prop_img_lyout, false);
                } else {
                    baseViewHolder.setGone(R.id.re_prop_add, false);
                    baseViewHolder.setGone(R.id.re_prop_img_lyout, true);
                    ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.re_prop_img), xImgsBean.imgPath);
                }
                // The clear button's visibility follows isShowClear separately from the add/image
                // mode.
                if (xImgsBean.isShowClear) {
                    baseViewHolder.setGone(R.id.re_prop_clear, true);
                    return;
                } else {
                    baseViewHolder.setGone(R.id.re_prop_clear, false);
                    return;
                }
            case 20:
                ((GoodsItemView) baseViewHolder.getView(R.id.view_goods_item)).bindGoods((Goods) obj, baseViewHolder);
                return;
            case 21:
                Goods goods = (Goods) obj;
                // Both the add button and the whole row layout are click targets, so the host can
                // tell them apart by view id.
                baseViewHolder.addOnClickListener(R.id.full2_add, R.id.full2_lyout);
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.full2_img), goods.getImg());
                baseViewHolder.setText(R.id.full2_name, goods.getName());
                baseViewHolder.setText(R.id.full2_gg, goods.getSpecification());
                baseViewHolder.setText(R.id.full2_price, PriceFormatter.formatPrice(goods.getSellingPrice()));
                return;
            case 22:
                RecListBean recListBean = (RecListBean) obj;
                double amount = recListBean.moneyPass;
                // moneyPass is a double and is formatted with the shared price format before
                // display.
                baseViewHolder.setText(R.id.rec_myprice, PriceFormatter.priceFormat.format(amount));
                baseViewHolder.setText(R.id.rec_mtype, recListBean.getTitle());
                baseViewHolder.setText(R.id.rec_mmsg, recListBean.getDes());
                // The selected item gets the outlined card background and every other item the
                // grey outline, so changing isClick needs a rebind of the affected rows to show.
                if (recListBean.isClick) {
                    baseViewHolder.setBackgroundRes(R.id.re_rec_lyout, R.drawable.bg_card_c1_line_5dp);
                    return;
                } else {
                    baseViewHolder.setBackgroundRes(R.id.re_rec_lyout, R.drawable.bg_card_e6e6e6_line_5dp);
                    return;
                }
            case 23:
                baseViewHolder.setText(R.id.re_rec_price, CommonUtils.trimTrailingZeros(((RecPriceBean) obj).price));
                return;
            case 24:
                MenuItem menuItem = (MenuItem) obj;
                // Cases 24 and 25 bind the same menu bean and differ only in the view ids, which
                // match the two menu layouts chosen by the constructor.
                baseViewHolder.setImageResource(R.id.re_miny_img, menuItem.icon);
                baseViewHolder.setText(R.id.re_miny_text, menuItem.menuName);
                return;
            case 25:
                MenuItem menuItem2 = (MenuItem) obj;
                baseViewHolder.setImageResource(R.id.re_cen_top_img, menuItem2.icon);
                baseViewHolder.setText(R.id.re_cen_top_text, menuItem2.menuName);
                return;
            case 26:
                ((GoodsItemView) baseViewHolder.getView(R.id.view_goods_item)).bindGoods((Goods) obj, baseViewHolder);
                return;
            case 27:
                VideoListHBBean videoListHBBean = (VideoListHBBean) obj;
                // The cover is loaded as a rounded banner and the avatar with the default
                // placeholder loader.
                ImageLoader.loadRoundedBanner((ImageView) baseViewHolder.getView(R.id.vdo_but_img), videoListHBBean.cover);
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.vdo_but_userimg), videoListHBBean.avatar);
                baseViewHolder.setText(R.id.vdo_but_title, videoListHBBean.title);
                baseViewHolder.setText(R.id.vdo_but_name, videoListHBBean.anchor_name);
                baseViewHolder.setText(R.id.vdo_but_time, videoListHBBean.create_time);
                return;
            case 28:
                VideoListBean videoListBean = (VideoListBean) obj;
                // Unlike case 27, this list shows the preset start time rather than the creation
                // time.
                ImageLoader.loadRoundedBanner((ImageView) baseViewHolder.getView(R.id.vdo_center_img), videoListBean.cover);
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.vdo_center_userimg), videoListBean.avatar);
                baseViewHolder.setText(R.id.vdo_center_title, videoListBean.title);
                baseViewHolder.setText(R.id.vdo_center_time, videoListBean.preset_start_time);
                baseViewHolder.setText(R.id.vdo_center_name, videoListBean.anchor_name);
                return;
            // Every view type not matched above lands here and is bound as a video item, so its
            // layout must contain these view ids.
            default:
                VideoListBean videoListBean2 = (VideoListBean) obj;
                ImageLoader.loadRoundedBanner((ImageView) baseViewHolder.getView(R.id.vdo_top_img), videoListBean2.cover);
                ImageLoader.loadImageWithDefault((ImageView) baseViewHolder.getView(R.id.vdo_top_userimg), videoListBean2.avatar);
                baseViewHolder.setText(R.id.vdo_top_title, videoListBean2.title);
                baseViewHolder.setText(R.id.vdo_top_name, videoListBean2.anchor_name);
                // The status text is cleared on each bind, so a recycled row never keeps text from
                // an earlier item.
                baseViewHolder.setText(R.id.vdo_top_statext, "");
                return;
        }
    }
}
