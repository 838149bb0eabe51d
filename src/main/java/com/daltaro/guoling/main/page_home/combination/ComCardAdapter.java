/*
 * Binds each combination package to a card and fills a nested list with the package's goods. Taps
 * on the card's add button go to whatever item-child listener the outer adapter has. Taps inside
 * the nested list go to GoodsItemClickListener with that package's goods.
 */
package com.daltaro.guoling.main.page_home.combination;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.ComBean;

import java.util.List;

import adapter.MultiTypeAdapter;
import app.cart.ui.CartTextUtils;

public final class ComCardAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ComBean, BaseViewHolder> {
    /**
     * Static accessor so other classes in the package can reach the adapter's mContext.
     */
    public static Context contextOf(ComCardAdapter adapter) {
        return adapter.mContext;
    }

    public ComCardAdapter(int layoutResId, List<ComBean> data) {
        super(layoutResId, data);
    }

    public @Override final void convert(BaseViewHolder holder, ComBean data) {
        holder.setText(R.id.re_com_title, data.name);
        holder.setText(R.id.re_com_price, data.price);

        holder.setText(R.id.re_com_huod, CartTextUtils.setTextAndWrap(holder, R.id.re_com_lib, data.mark, "活动日期：")
                .append(data.time)
                .toString());

        holder.addOnClickListener(R.id.re_com_add);

        List<Goods> itemData = data.items;

        // A new inner adapter is built on every bind, so a recycled card always shows the goods of
        // the package now bound to it.
        MultiTypeAdapter adapter = new MultiTypeAdapter(itemData, 10);

        RecyclerView v = holder.getView(R.id.re_com_re);
        v.setAdapter(adapter);
        v.setLayoutManager(new LinearLayoutManager(mContext));
        v.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new GoodsItemClickListener(this, itemData));
    }
}
