/*
 * Binds each Goods to one grid cell: the name, the labelled specification, expiry and manufacturer
 * text, the state image, the cart button and the price view. Clicks on the cell layout and on the
 * add button are reported through the adapter's child-click listener.
 */
package com.daltaro.guoling.main.page_home.home.flgmt;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.item.GoodsAddView;
import com.daltaro.guoling.tools.item.GoodsPriceView;
import com.daltaro.guoling.tools.item.GoodsStateImgView;

import java.util.ArrayList;

public final class HomeGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * The base adapter keeps this list, so ButNewFragment can append to it and then call
     * setNewData.
     */
    public HomeGoodsAdapter(@Nullable ArrayList data) {
        super(R.layout.item_view_home_bt_new_rx, data);
    }

    @Override
    public final void convert(BaseViewHolder helper,  Goods goods) {

        helper.addOnClickListener(R.id.home_but_lyout, R.id.home_but_add);

        helper.setText(R.id.home_but_name, goods.getName());
        helper.setText(R.id.home_but_gg, "规格: " + goods.getSpecification());
        helper.setText(R.id.home_but_xq, "效期: " + goods.getExpirationDate());
        helper.setText(R.id.home_but_cj, "厂家: " + goods.getManufacturerName());

        ((GoodsStateImgView)helper.getView(R.id.home_but_img)).setData(goods);

        ((GoodsAddView)helper.getView(R.id.home_but_add)).setCartImg(goods.getQuantity()>0);

        // The price view state is set to 3 for every cell before the goods data is applied.
        GoodsPriceView view = helper.getView(R.id.goods_price_view);
        view.setState(3);
        view.setData(goods);

        // Positions 0 and 1 form the first row of the two-column grid. They pass true to setGone
        // for home_but_view, and every later position passes false.
        if(helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1){
            helper.setGone(R.id.home_but_view, true);
        }else {
            helper.setGone(R.id.home_but_view, false);
        }
    }
}
