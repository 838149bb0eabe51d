/*
 * Binds the cart list's rows by view type: 21 is an ordinary goods row, 23 a list of gifts for a
 * combination, and 24 a gift pool with an expand toggle. Each item is a BaseCartBean whose
 * baseBean is cast to CartGoods for type 21 and to CartItem for types 23 and 24. Items and view
 * types must therefore agree, or the cast throws. Rows are recycled, so each conditional block
 * either shows and fills a view or hides it, and containers filled by hand are emptied before they
 * are refilled.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.BaseCartBean;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.CartZhBean;
import com.daltaro.guoling.bean.cart_bean.CartZhInfoBean;
import com.daltaro.guoling.bean.cart_bean.CartZhLyoutBean;
import com.daltaro.guoling.bean.cart_bean.GoodsLabelsBean;
import com.daltaro.guoling.bean.cart_bean.MultiPrice;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.item.GoodsTabsView;
import file.ListUtils;
import text.TextViewHelper;

import java.util.ArrayList;
import java.util.List;

public final class CartMultiItemAdapter extends BaseMultiItemQuickAdapter{

    public CartMultiItemAdapter(List data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        BaseCartBean data = (BaseCartBean) item;
        switch (helper.getItemViewType()) {
            // Type 21 binds one goods line. The label types are collected as strings so the gift
            // block below can test for types 17 and 4.
            case 21:
                //普通订单
                CartGoods goods = (CartGoods) data.baseBean;
                GoodsTabsView tabs = helper.getView(R.id.cart_tabs);
                List<String> tabList = new ArrayList<>();
                if (goods.getGoodsLabels() != null) {
                    for (GoodsLabelsBean tab : goods.getGoodsLabels()) {
                        tabList.add(tab.getType() + "");
                    }
                }
                tabs.setTabs(goods);

                ImageLoader.load((ImageView) helper.getView(R.id.iv_img), goods.getThumbnail());
                helper.setText(R.id.tv_name, goods.getName());
                helper.setText(R.id.tv_company, "厂家:" + goods.getManufacturerName());
                helper.setText(R.id.tv_model, "规格:" + goods.getSpecification());
                // A packages value of zero or less is shown as 1.0.
                helper.setText(R.id.tv_zbz, "中包装：" + (goods.getPackages() > 0 ? goods.getPackages() : 1.0));
                helper.setText(R.id.tv_date, TextUtils.isEmpty(goods.getExpirationDate()) ? "效期：无" : "效期：" + goods.getExpirationDate());
                helper.setText(R.id.tv_scrq, TextUtils.isEmpty(goods.getProductionDate()) ? "生产日期：无" : "生产日期：" + goods.getProductionDate());
                helper.setText(R.id.tv_price, PriceFormatter.formatUnitPrice(goods.getNumPrice(goods.getCartTempNumber()), null, goods.getUnit(), goods.isShowUnit()));
                helper.setText(R.id.et_num_in, goods.getCartTempNumber() + "");

                // The limit line appears only when a positive limit differs from the stock number;
                // for example, a limit of 5 with a stock of 5, or a limit of 0, hides it. In this
                // library, setGone(id, true) makes the view visible and false makes it gone.
                if (goods.getRestrictBuyNumber() > 0 && goods.getRestrictBuyNumber() != goods.getStockNum()) {
                    helper.setGone(R.id.tv_xg, true);
                    helper.setText(R.id.tv_xg, "限购：" + goods.getRestrictBuyNumber());
                } else {
                    helper.setGone(R.id.tv_xg, false);
                }

                // An isUpdateNumber of 1 gets the active plus and minus icons, and any other value
                // gets the disabled icons. This is the same field that CartItemChildClickListener
                // checks before it changes the number.
                if (goods.getIsUpdateNumber() == 1) {
                    helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_cut);
                    helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_add);
                } else {
                    helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_uncut);
                    helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_unadd);
                }
                // The tiered-price block needs a basket type of 4 and a non-empty message.
                if (goods.getBasketType() == 4 && !TextUtils.isEmpty(goods.getMsg())) {
                    helper.setGone(R.id.ll_activit_jtj, true);
                    helper.setText(R.id.tv_activit_name_jtj, "阶梯价");
                    helper.setText(R.id.tv_activit_info_jtj, goods.getMsg());
                } else {
                    helper.setGone(R.id.ll_activit_jtj, false);
                }

                if (goods.getVogueRule() != null) {
                    helper.setGone(R.id.ll_activit_bpj, true);
                    helper.setText(R.id.tv_activit_name_bpj, "爆品金");
                    helper.setText(R.id.tv_activit_info_bpj, goods.getVogueRule().getMsg());
                } else {
                    helper.setGone(R.id.ll_activit_bpj, false);
                }

                // Only the first gift is shown. Its title reads 换购 when label 17 is present,
                // otherwise 买赠 when label 4 is present; with neither label, this bind does not set
                // the title view.
                if (goods.getGiftGoodsViews() != null && goods.getGiftGoodsViews().size() > 0) {
                    helper.setGone(R.id.ll_activit, true);
                    if (tabList.contains("17")) {
                        helper.setText(R.id.tv_activit_name, "换购");
                    } else if (tabList.contains("4")) {
                        helper.setText(R.id.tv_activit_name, "买赠");
                    }

                    PlaceGoods.GiftGoods gift = (PlaceGoods.GiftGoods) goods.getGiftGoodsViews().get(0);
                    helper.setText(R.id.tv_activit_info, gift.getRemark());
                    // The gift line appears only for a positive quantity. Its price is the
                    // quantity times the unit gift price; for example, 2 × 3.5 passes 7.0 to
                    // formatPriceValue.
                    if (gift.getGiveawayQuantity() > 0) {
                        helper.setGone(R.id.ll_zp, true);
                        helper.setText(R.id.tv_zp_name, gift.getName());
                        helper.setText(R.id.tv_zp_num, "X" + gift.getGiveawayQuantity());
                        helper.setText(R.id.tv_zp_price, PriceFormatter.formatPriceValue(gift.getGiveawayQuantity() * gift.getGiftPrice()));
                    } else {
                        helper.setGone(R.id.ll_zp, false);
                    }
                } else {
                    helper.setGone(R.id.ll_zp, false);
                    helper.setGone(R.id.ll_activit, false);
                }

                LinearLayout bz = helper.getView(R.id.ll_bc);
                // ll_bc is filled by hand, so it is cleared on every bind; otherwise a recycled
                // row would keep the price lines of the goods it showed before. One view_cart_ptj
                // view is added per MultiPrice entry, showing the title, the price and an xN
                // count.
                if (ListUtils.isEmpty(goods.getMultiPrice())) {
                    bz.setVisibility(View.GONE);
                    bz.removeAllViews();

                } else {
                    bz.setVisibility(View.VISIBLE);
                    bz.removeAllViews();
                    for (int i = 0; i < goods.getMultiPrice().size(); i++) {
                        MultiPrice ptj = (MultiPrice) goods.getMultiPrice().get(i);
                        View ptjView = View.inflate(this.mContext, R.layout.view_cart_ptj, null);
                        TextView tvTjName = (TextView) ptjView.findViewById(R.id.tv_tjmc);
                        TextView tvTj = (TextView) ptjView.findViewById(R.id.tv_tj);
                        TextView tvTjSl = (TextView) ptjView.findViewById(R.id.tv_tjsl);

                        tvTjName.setText(ptj.getTitle());
                        tvTj.setText(PriceFormatter.formatPriceText(ptj.getPrice()));
                        tvTjSl.setText("x" + ptj.getNumber());

                        bz.addView(ptjView);
                    }
                }

                // These four ids become child-click targets of this adapter, so their taps reach
                // its OnItemChildClickListener.
                helper.addOnClickListener(R.id.check_0, R.id.iv_btn_cut, R.id.et_num_in, R.id.iv_btn_add);
                // A selection of 1 shows the checked icon, and any other value shows the unchecked
                // one.
                helper.setImageResource(R.id.check_0, ((CartGoods) data.baseBean).getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                break;

            // Type 23 gives each gift of the CartItem one inflated line in cart_zp_lyout, which is
            // emptied first for the same reuse reason as ll_bc.
            case 23:
                //组合-组合赠品满赠
                List<CartZhBean> zhList = ((CartItem) data.baseBean).getGiftList();
                LinearLayout lyout = helper.getView(R.id.cart_zp_lyout);
                lyout.removeAllViews();
                for (int i = 0; i < zhList.size(); i++) {
                    CartZhBean zhBean = zhList.get(i);
                    View zhView = View.inflate(mContext, R.layout.item_cart_goods_new_zh_zp2_item, null);
                    TextView zpName = (TextView) zhView.findViewById(R.id.cart_zp_text);
                    TextView zpNum = (TextView) zhView.findViewById(R.id.cart_zp_num);
                    TextView zpPrice = (TextView) zhView.findViewById(R.id.cart_zp_price);
                    zpName.setText(zhBean.name);
                    TextViewHelper.setAppendedText(new StringBuilder("x"), zhBean.number, zpNum);
                    zpPrice.setText(PriceFormatter.formatPriceText(zhBean.price));
                    String price = zhBean.price;
                    // The price is shown only when the price string is present and parses to more
                    // than zero; null, "0" or a negative value hides it.
                    if (price != null) {
                        if (Double.parseDouble(price) > 0) {
                            zpPrice.setVisibility(View.VISIBLE);
                        } else {
                            zpPrice.setVisibility(View.GONE);
                        }
                    } else {
                        zpPrice.setVisibility(View.GONE);
                    }
                    lyout.addView(zhView);
                }
                break;

            // Type 24 binds a gift pool: its threshold text, a toggle view driven by an
            // ActionClickListener that holds the pool and its CartItem, and a nested RecyclerView
            // of pool entries.
            case 24:
                CartItem listData = (CartItem) data.baseBean;
                CartZhLyoutBean zpBean = listData.getGiftPool();
                helper.addOnClickListener(R.id.cart_zp_but_lyout);

                helper.setText(R.id.cart_zp_name, zpBean.threshold);

                List<CartZhInfoBean> zpList = new ArrayList<>();
                LinearLayout zpButLyout = helper.getView(R.id.cart_zp_but_lyout);
                zpButLyout.setOnClickListener(new ActionClickListener(zpBean, listData));

                // The toggle is shown only when the pool has two or more entries. If no entry has
                // select 1 in the collapsed state, the list stays empty. For example, three
                // entries with the second selected and openStatus 0 list only that entry.
                if (!ListUtils.isEmpty(zpBean.poolInfo) && zpBean.poolInfo.size() > 1) {
                    zpButLyout.setVisibility(View.VISIBLE);
                    if (zpBean.openStatus == 1) {
                        zpList = zpBean.poolInfo;
                        helper.setText(R.id.cart_zp_but_text, "收起");
                        helper.setImageResource(R.id.cart_zp_but_img, R.drawable.ic_screen_up);

                    } else {
                        // collapsed: show only the selected entry
                        for (int i = 0; i < zpBean.poolInfo.size(); i++) {
                            if (zpBean.poolInfo.get(i).select == 1) {
                                zpList.add(zpBean.poolInfo.get(i));
                                break;
                            }
                        }

                        helper.setText(R.id.cart_zp_but_text, "展开");
                        helper.setImageResource(R.id.cart_zp_but_img, R.drawable.ic_screen_down);
                    }
                } else {
                    // When the pool has fewer than two entries, the pool list is used as it is and
                    // the toggle is hidden.
                    zpList = zpBean.poolInfo;
                    zpButLyout.setVisibility(View.GONE);
                }

                // A new adapter and layout manager are created on every bind. Nested scrolling is
                // turned off so the inner list moves with the outer list.
                MultiTypeAdapter zpAdapter = new MultiTypeAdapter(zpList, 7);
                RecyclerView recyclerView = helper.getView(R.id.cart_zp_re);
                recyclerView.setAdapter(zpAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setNestedScrollingEnabled(false);
                break;
        }
    }
}
