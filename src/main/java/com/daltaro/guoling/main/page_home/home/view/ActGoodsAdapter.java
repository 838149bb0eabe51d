/*
 * Fills one goods card of an activity block for each HomeXGoods and makes the whole card open that
 * goods.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.tools.ImageLoader;

import java.util.List;

import banner.BannerAdapter;
import display.DensityUtils;

/**
 * Goods cards of an activity block (HomeHuangouView): image, name, specification and price; a tap
 * opens the goods. type is kept for the callers that pass one (0: the trade-in block).
 */
public class ActGoodsAdapter extends BaseQuickAdapter<HomeXGoods, BaseViewHolder> {
    public final int type;

    public ActGoodsAdapter(int layoutResId, int type, List<HomeXGoods> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeXGoods item) {
        ImageLoader.loadImageWithDefault((ImageView) helper.getView(R.id.re_rco_img), item.getImg());
        helper.setText(R.id.re_rco_name, item.name);
        helper.setText(R.id.re_rco_des, item.specification);
        // Price formatting is left to DensityUtils.showPrice, which gets the item and both price
        // views.
        DensityUtils.showPrice(item, (TextView) helper.getView(R.id.re_rco_price), (TextView) helper.getView(R.id.re_rco_price_0));
        // The listener is set again on every bind and captures this item, so a recycled card
        // always opens the goods it now shows rather than the goods it showed before.
        helper.itemView.setOnClickListener(v -> BannerAdapter.openGoods(v.getContext(), item));
    }
}
