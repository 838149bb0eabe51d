/*
 * Handles taps on the add button and on the body of goods rows in the home goods list. The goods
 * is looked up by position in the list view's goodsList, so that list must stay in the same order
 * as the adapter's data.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeButListBase;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import log.ToastUtils;

public final class HomeButItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeButGoodsListView listView;

    public HomeButItemChildClickListener(HomeButGoodsListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        int id = view.getId();
        HomeButGoodsListView listView = this.listView;
        if (id != R.id.home_but_add) {
            if (id == R.id.home_but_lyout) {
                Goods goods = ((HomeButListBase) listView.goodsList.get(i)).goodsList;
                // A goods id of 0 is treated as missing: a toast reports that no goods info was
                // found instead of opening the detail page.
                if (goods.getId() == 0) {
                    ToastUtils.showToast("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(listView.getContext(), goods.getId());
                }
            }
        } else {
            Goods goods2 = ((HomeButListBase) listView.goodsList.get(i)).goodsList;
            // Only positive stock opens a GoodsAddPop with one entry built from the goods. A zero
            // or negative quantity shows an out-of-stock toast instead.
            if (goods2.getQuantity() > 0.0d) {
                new GoodsAddPop(listView.getContext(), 1, new Object[]{GoodsAddPop.buildAddBean(goods2)}).show();
            } else {
                ToastUtils.showToast("暂无库存");
            }
        }
    }
}
