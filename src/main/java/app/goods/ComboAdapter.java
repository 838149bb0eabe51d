/*
 * Renders combo (set-meal) rows in a BaseQuickAdapter. Each row shows titles, quantity and time
 * text, and the original, difference and final prices. The add and remove icons are greyed out at
 * the quantity limits. A horizontal nested list of the combo's goods opens goods details when
 * tapped. Clicks on the four quantity controls are registered with the parent adapter, which
 * reports them through its child click mechanism.
 */
package app.goods;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.ComBean;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.NumberFormatter;
import com.daltaro.guoling.tools.PriceFormatter;

import app.cart.ui.CartTextUtils;

import java.util.List;

/**
 * 套餐列表的Adapter
 */
public final class ComboAdapter extends BaseQuickAdapter {
    /**
     * Casts each item to ComBean, so data of any other type throws ClassCastException here.
     */
    @Override
    public final void convert(BaseViewHolder helper, Object i) {
        //获取参数
        ComBean bean = (ComBean) i;
        //点击监听
        helper.addOnClickListener(R.id.re_zcom_remove, R.id.re_zcom_add, R.id.re_zcom_edt, R.id.re_zcom_ok);

        //主标题\副标题\套餐时限
        helper.setText(R.id.re_zcom_title, bean.name);
        helper.setText(R.id.re_zcom_msg, bean.mark);

        // The builder returned by CartTextUtils.setTextAndWrap gets the formatted quantity and the
        // activity-time label. bean.time is appended to it, and the resulting string becomes the
        // time text.
        String str_edt = CartTextUtils.setTextAndWrap(helper, R.id.re_zcom_edt, "" + NumberFormatter.formatNumber(bean.num), "活动时间：").append(bean.time).toString();
        helper.setText(R.id.re_zcom_time, str_edt);

        String text_rcprice = PriceFormatter.formatPrice(bean.origin_price);
        helper.setText(R.id.re_zcom_rcprice, text_rcprice);
        String text_lsprice = PriceFormatter.formatDiffPrice(bean.diff_price);
        helper.setText(R.id.re_zcom_lsprice, text_lsprice);
        String text_dsprice = PriceFormatter.formatPrice(bean.price);
        helper.setText(R.id.re_zcom_dsprice, text_dsprice);


        // At or below the minimum the remove icon uses its disabled drawable. For example, with
        // minimum 1 and num 1 it is greyed out, and the same rule applies to add at or above the
        // maximum.
        if (bean.num <= bean.minimum) {
            helper.setImageResource(R.id.re_zcom_remove, R.drawable.icon_zone_com_remove_no);
        } else {
            helper.setImageResource(R.id.re_zcom_remove, R.drawable.icon_zone_com_remove);
        }
        if (bean.num >= bean.maximum) {
            helper.setImageResource(R.id.re_zcom_add, R.drawable.icon_zone_com_add_no);
        } else {
            helper.setImageResource(R.id.re_zcom_add, R.drawable.icon_zone_com_add);
        }
        //套餐商品recyclerView的数据
        List<Goods> list_item = bean.items;
        //套餐 recyclerView
        CommonItemAdapter combo_adapter = new CommonItemAdapter(list_item,14);
        RecyclerView re_combo = (RecyclerView) helper.getView(R.id.re_zcom_re);
        re_combo.setAdapter(combo_adapter);
        // Orientation 0 is LinearLayoutManager's horizontal value, not reversed; nested scrolling
        // is off so the inner list does not take over the outer scroll.
        re_combo.setLayoutManager(new LinearLayoutManager(re_combo.getContext(), 0, false));
        re_combo.setNestedScrollingEnabled(false);

        //recyclerView的商品点击事件
        combo_adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes into this row's own bean.items, captured when the row was
                // bound.
                GoodsDetailActivity.start(mContext,list_item.get(position).getId());
            }
        });

    }

    public ComboAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

}
