/*
 * Handles taps on the add button and on the body of a goods cell. The goods is looked up in the
 * host view's itemList by position before the clicked child's id is checked.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import com.lornelio.xbase.ui.other.CmToast;

final public class HomeButTjChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeButTjListView buttonListView;

    public HomeButTjChildClickListener(HomeButTjListView buttonListView) {
        this.buttonListView = buttonListView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        HomeButTjListView tjListView = this.buttonListView;
        Goods goods = (Goods) tjListView.itemList.get(pos);
        switch(v.getId()) {
            // The add button shows the add popup with the argument 1 and a single-element array
            // holding the bean built from this one goods.
            case R.id.home_but_add:
                (new GoodsAddPop(this.buttonListView.getContext(), 1, new Object[]{GoodsAddPop.buildAddBean(goods)})).show();
                return;
            case R.id.home_but_lyout:
                // A goods id of 0 stops here with a long toast instead of starting the detail
                // screen with that id.
                if (goods.getId() == 0) {
                    CmToast.showLong(tjListView.getContext(), "未查询到商品信息");
                    return;
                }

                GoodsDetailActivity.start(tjListView.getContext(), goods.getId());
                return;
            // A tap on any other child id does nothing.
            default:
        }
    }
}
