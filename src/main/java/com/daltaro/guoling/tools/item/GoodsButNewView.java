/*
 * Builds a stack of promotion rows for one product. setData turns each matching label code into a
 * GoodsInfoMsg with detail text, tag and background colour, and createItemView inflates one row
 * per message. Rows are added in a fixed order (17, 4, 37, 18, 22, 38), and the whole group stays
 * hidden until at least one message is produced. A CartGoods is first converted to a Goods and
 * then follows the same path.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.GoodsInfoMsg;
import com.daltaro.guoling.bean.goods.PlaceGoods;
import com.daltaro.guoling.dialog.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import file.ListUtils;

/**
 * 商品信息标签模块
 */
public class GoodsButNewView extends BaseXViewGroup {

    /**
     * Holds the rows, and setData clears it on every call so rows never pile up across rebinds.
     */
    public LinearLayout container;

    public static final int DEFAULT_TYPE = 0;

    public GoodsButNewView(Context context) {
        super(context);
    }

    public GoodsButNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsButNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();

        container = findViewById(R.id.re_goods_but_lyout);

        // Hidden from the start so an unbound view takes no space, and setData makes it visible
        // only when there is something to show.
        setVisibility(GONE);
    }

    /**
     * Returns null instead of throwing when any step fails, for example when Color.parseColor gets
     * an empty or unparsable bg_color, so callers must check the result.
     */
    public final View createItemView(GoodsInfoMsg bean) {
        View view = View.inflate(getContext(), R.layout.re_goods_but_item_new, null);

        LinearLayout action_view = view.findViewById(R.id.goods_but_lyout);
        GoodsTabsView tab_view = view.findViewById(R.id.goods_but_tab);

        tab_view.setFilterActive(false);

        TextView msg_view = view.findViewById(R.id.goods_but_msg);


        try {
            // The detail is rendered as HTML, so markup in the text is shown formatted.
            msg_view.setText(Html.fromHtml(bean.detail));

            tab_view.setMarginTop(0);
            tab_view.setTabs(bean.lable);

            action_view.setBackgroundColor(Color.parseColor(bean.bg_color));

            // The click handler receives this view, the constant 10 and the row's own message.
            action_view.setOnClickListener(new ActionClickListener(this, 10, bean));

            return view;
        } catch (Exception e) {
            LogUtils.e(e);

            return null;
        }

    }

    public void setData(Goods goods) {
        List<GoodsInfoMsg> list = new ArrayList<>();

        if (goods.getLabel().contains("17")) {

            // When no gift description is set but the first gift item has a remark, that remark is
            // written back into goods as the description. The same fallback repeats for label 4
            // and only takes effect if the description is still empty by then.
            if (TextUtils.isEmpty(goods.getGiftDesc()) && !ListUtils.isEmpty(goods.getGiftGoodsViews()) &&
                    !TextUtils.isEmpty(((PlaceGoods.GiftGoods) goods.getGiftGoodsViews().get(0)).getRemark())) {

                goods.setGiftDesc(((PlaceGoods.GiftGoods) goods.getGiftGoodsViews().get(0)).getRemark());
            }

            GoodsInfoMsg item = new GoodsInfoMsg();
            item.detail = goods.getGiftDesc();
            item.lable = "17";
            item.bg_color = "#ECF9FF";

            list.add(item);
        }

        if (goods.getLabel().contains("4")) {

            if (TextUtils.isEmpty(goods.getGiftDesc()) && !ListUtils.isEmpty(goods.getGiftGoodsViews()) &&
                    !TextUtils.isEmpty(((PlaceGoods.GiftGoods) goods.getGiftGoodsViews().get(0)).getRemark())) {

                goods.setGiftDesc(((PlaceGoods.GiftGoods) goods.getGiftGoodsViews().get(0)).getRemark());
            }

            GoodsInfoMsg item = new GoodsInfoMsg();
            item.detail = goods.getGiftDesc();
            item.lable = "4";
            item.bg_color = "#FFF9EB";

            list.add(item);
        }

        //【单品满减】
        if (goods.getLabel().contains("37")) {
            GoodsInfoMsg item = new GoodsInfoMsg();
            item.detail = goods.getSingle_reduce_info();
            item.lable = "37";
            item.bg_color = "#FFF3EB";

            list.add(item);
        }

        if (goods.getLabel().contains("18")) {
            GoodsInfoMsg item = new GoodsInfoMsg();
            item.detail = goods.getSalesmanCombinationMessage();
            item.lable = "18";
            item.bg_color = "#E5FFFF";

            list.add(item);
        }

        //【组合】
        if (goods.getLabel().contains("22") && !ListUtils.isEmpty(goods.getActivity_combination_info())) {
            // Only the first combination entry is used, and its lable and bg_color are overwritten
            // before it is added.
            GoodsInfoMsg item = goods.getActivity_combination_info().get(0);
            item.lable = "22";
            item.bg_color = "#ECF3FF";

            list.add(item);
        }

        //【折扣】
        if (goods.getLabel().contains("38") && !ListUtils.isEmpty(goods.getActivity_discount_info())) {
            // As with the combination case, only the first discount entry is shown, and the
            // isEmpty check keeps get(0) from being reached on an empty list.
            GoodsInfoMsg item = goods.getActivity_discount_info().get(0);
            item.lable = "38";
            item.bg_color = "#FFEDF3";

            list.add(item);
        }

        // Cleared before the empty check, so a goods with no matching labels also removes rows
        // left over from a previous call.
        container.removeAllViews();

        if (!ListUtils.isEmpty(list)) {
            setVisibility(VISIBLE);

            for (int i = 0; i < list.size(); i++) {
                // Rows whose construction returns null are skipped. The group stays visible even
                // if every row fails, because visibility was already set from the message count.
                if (createItemView(list.get(i)) != null) {
                    container.addView(createItemView(list.get(i)));
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * When the conversion returns null, the view is left as it was and old rows are not cleared.
     */
    public void setData(CartGoods goods) {
        Goods goods1 = JSONTools.modelAconvertoB(goods, Goods.class);
        if (goods1 != null) {
            setData(goods1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_but_new;
    }

}
