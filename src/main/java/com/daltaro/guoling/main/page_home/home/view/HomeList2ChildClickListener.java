/*
 * Handles taps on the add button and on the body of a goods cell in this list. The goods is read
 * from the host's goods list by position before the clicked child's id is checked.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import com.lornelio.xbase.ui.other.CmToast;

final public class HomeList2ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeList2View list2View;

    public HomeList2ChildClickListener(HomeList2View list2View) {
        this.list2View = list2View;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        HomeList2View list2View = this.list2View;
        Goods goods = (Goods) list2View.goods.get(pos);
        switch(v.getId()) {
            // The add popup gets the argument 1 and a single-element array holding the add bean
            // built from this goods.
            case R.id.home_but_add:
                (new GoodsAddPop(this.list2View.getContext(), 1, new Object[]{GoodsAddPop.buildAddBean(goods)})).show();
                return;
            case R.id.home_but_lyout:
                // A goods id of 0 gets a long toast instead of opening the detail screen.
                if (goods.getId() == 0) {
                    CmToast.showLong(list2View.getContext(), "未查询到商品信息");
                    return;
                }

                GoodsDetailActivity.start(list2View.getContext(), goods.getId());
                return;
            // Taps on any other child id are ignored.
            default:
        }
    }
}
