/*
 * Handles taps on child views inside a goods row of a CateListFragment list. The add control opens
 * a GoodsAddPop built from the row's Goods. The row body opens the goods detail screen, or shows a
 * long toast instead when the id is 0. Taps on any other view id are ignored.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.item.pop.GoodsAddPop;
import com.lornelio.xbase.ui.other.CmToast;

public final class CateListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CateListFragment fragment;

    public CateListItemChildClickListener(CateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CateListFragment activity = this.fragment;
        // position indexes the data of the fragment's own list adapter, the same adapter this
        // listener is registered on.
        Goods goods = (Goods) activity.listView.getAdapter().getData().get(position);
        switch (view.getId()) {
            case R.id.cate_add:
                new GoodsAddPop(activity.getContext(), 1, new Object[]{GoodsAddPop.buildAddBean(goods)}).show();
                return;
            case R.id.cate_lyout:
                // An id of 0 is treated as "no goods found", so the detail screen is never opened
                // for it.
                if (goods.getId() == 0) {
                    CmToast.showLong(activity.getContext(), "未查询到商品信息");
                    return;
                } else {
                    GoodsDetailActivity.start(activity.getContext(), goods.getId());
                    return;
                }
            default:
                return;
        }
    }
}
