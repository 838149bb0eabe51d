/*
 * Lays out promotion rows for one product, each produced by its own create method from a label
 * code on the Goods: discount (38), combination (22), single-item reduction (37), promo gift (4),
 * gift (17) and rebate (43). Each create method returns null when its label is absent or building
 * the row throws, and setData adds only the non-null rows in that fixed order. Five rows attach a
 * GoodsButClickListener carrying the row's GoodsInfoMsg and an index from 0 to 4, while the rebate
 * row uses ActionClickListener with the whole Goods. showDetail opens the detail popup for a
 * message, or shows a toast when the message has no text.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main.page_home.zone_all.pop.GoodsButPop;

import log.ToastUtils;

/**
 * 商品信息标签模块
 */
public class GoodsButView extends BaseXViewGroup {

    /**
     * Cleared at the start of every setData, so its children reflect only the latest goods.
     */
    public LinearLayout container;

    public GoodsButView(Context context) {
        super(context);
    }

    public GoodsButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();

        container = findViewById(R.id.re_goods_but_lyout);
    }

    /**
     * This view never changes its own visibility, so with no matching labels it stays visible with
     * an empty container.
     */
    public void setData(Goods goods) {
        container.removeAllViews();

        // A null result means the label is missing or the row failed to build, and in either case
        // the row is left out.
        if (createDiscountView(goods) != null) {
            container.addView(createDiscountView(goods));
        }

        if (createCombinationView(goods) != null) {
            container.addView(createCombinationView(goods));
        }

        if (createReduceView(goods) != null) {
            container.addView(createReduceView(goods));
        }

        if (createPromoGiftView(goods) != null) {
            container.addView(createPromoGiftView(goods));
        }

        if (createGiftView(goods) != null) {
            container.addView(createGiftView(goods));
        }

        if (createRebateView(goods) != null) {
            container.addView(createRebateView(goods));
        }
    }

    /**
     * Uses its own layout with no tab view and shows the reduction text as plain text. It builds a
     * fresh GoodsInfoMsg so the listener gets that text tagged 37 with index 0.
     */
    public final View createReduceView(Goods goods) {

        if (goods.getLabel().contains("37")) {
            View view = View.inflate(getContext(), R.layout.re_goods_but_dpmj_item, null);

            LinearLayout action_view = view.findViewById(R.id.goods_but_dpmj_lyout);

            TextView msg_view = view.findViewById(R.id.goods_but_dpmj_msg);

            try {
                GoodsInfoMsg item = new GoodsInfoMsg();
                item.detail = goods.getSingle_reduce_info();
                item.lable = "37";

                msg_view.setText(item.detail);


                action_view.setOnClickListener(new GoodsButClickListener(this, item, 0));

                return view;
            } catch (Exception e) {
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * Uses the first discount entry. A null or empty list throws inside the try and yields null,
     * so no discount row appears.
     */
    public final View createDiscountView(Goods goods) {

        if (goods.getLabel().contains("38")) {
            View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);

            LinearLayout action_view = view.findViewById(R.id.goods_but_lyout);

            GoodsTabsView tab_view = view.findViewById(R.id.goods_but_tab);

            TextView msg_view = view.findViewById(R.id.goods_but_msg);

            try {
                GoodsInfoMsg item = goods.getActivity_discount_info().get(0);
                // lable is overwritten on that entry so both the tab and the listener see tag 38.
                item.lable = "38";

                msg_view.setText(item.detail);

                tab_view.setTabs(item.lable);

                action_view.setOnClickListener(new GoodsButClickListener(this, item, 1));

                return view;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * Same shape as the discount row, but it reads the first combination entry, tags it 22 and
     * uses listener index 2.
     */
    public final View createCombinationView(Goods goods) {

        if (goods.getLabel().contains("22")) {
            View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);

            LinearLayout action_view = view.findViewById(R.id.goods_but_lyout);

            GoodsTabsView tab_view = view.findViewById(R.id.goods_but_tab);

            TextView msg_view = view.findViewById(R.id.goods_but_msg);

            try {
                GoodsInfoMsg item = goods.getActivity_combination_info().get(0);
                item.lable = "22";

                msg_view.setText(item.detail);

                tab_view.setTabs(item.lable);

                action_view.setOnClickListener(new GoodsButClickListener(this, item, 2));

                return view;
            } catch (Exception e) {
                return null;
            }

        } else {
            return null;
        }

    }

    /**
     * The promo gift and gift rows both show getGiftDesc and differ only in their tag (4 versus
     * 17) and listener index (3 versus 4). Unlike GoodsButNewView, no fallback to a gift item's
     * remark is applied here.
     */
    public final View createPromoGiftView(Goods goods) {

        if (goods.getLabel().contains("4")) {
            View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);

            LinearLayout action_view = view.findViewById(R.id.goods_but_lyout);

            GoodsTabsView tab_view = view.findViewById(R.id.goods_but_tab);


            TextView msg_view = view.findViewById(R.id.goods_but_msg);

            try {
                GoodsInfoMsg item = new GoodsInfoMsg();
                item.detail = goods.getGiftDesc();
                item.lable = "4";

                msg_view.setText(item.detail);

                tab_view.setTabs(item.lable);

                action_view.setOnClickListener(new GoodsButClickListener(this, item, 3));

                return view;
            } catch (Exception e) {
                return null;
            }

        } else {
            return null;
        }

    }

    public final View createGiftView(Goods goods) {

        if (goods.getLabel().contains("17")) {
            View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);

            LinearLayout action_view = view.findViewById(R.id.goods_but_lyout);

            GoodsTabsView tab_view = view.findViewById(R.id.goods_but_tab);


            TextView msg_view = view.findViewById(R.id.goods_but_msg);

            try {
                GoodsInfoMsg item = new GoodsInfoMsg();
                item.detail = goods.getGiftDesc();
                item.lable = "17";

                msg_view.setText(item.detail);

                tab_view.setTabs(item.lable);

                action_view.setOnClickListener(new GoodsButClickListener(this, item, 4));

                return view;
            } catch (Exception e) {
                return null;
            }
        } else {

            return null;
        }


    }

    /**
     * The rebate rule is rendered as HTML, and a click passes the whole Goods with code 11 to
     * ActionClickListener rather than a GoodsInfoMsg.
     */
    public final View createRebateView(Goods goods) {
        if (goods.getLabel().contains("43")) {
            View view = View.inflate(getContext(), R.layout.re_goods_but_fanli_item, null);

            LinearLayout action_view = view.findViewById(R.id.goods_but_fanli_lyout);

            TextView msg_view = view.findViewById(R.id.goods_but_fanli_msg);

            try {
                msg_view.setText(Html.fromHtml(goods.getGoodsRebateRule()));

                action_view.setOnClickListener(new ActionClickListener(this, 11, goods));

                return view;
            } catch (Exception e) {
                return null;
            }

        } else {
            return null;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_but;
    }

    /**
     * Uses the view only for its Context. A null or empty detail shows a toast saying there is no
     * description instead of opening the popup.
     */
    public static void showDetail(GoodsButView view, GoodsInfoMsg goodsInfoMsg) {
        if (TextUtils.isEmpty(goodsInfoMsg.detail)) {
            ToastUtils.show("暂无说明");
        }else {
            //标签弹出界面
            new GoodsButPop(view.getContext(), 1, new Object[]{goodsInfoMsg}).show();
        }
    }


}
