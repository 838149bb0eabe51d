/*
 * Opens the product detail screen when the product area of a history row is tapped. The row is
 * looked up in the adapter's data at the tapped position. Only the regmn_lyout child is handled,
 * and any other child tap does nothing.
 */
package com.daltaro.guoling.main.page_min.lishi_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.GdelLsjl;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import log.ToastUtils;

public final class LishiItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final LishiActivity activity;

    public LishiItemClickListener(LishiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The row is cast to GdelLsjl before the view id is checked, so this runs for every child
        // tap.
        GdelLsjl bean = (GdelLsjl) activity.listView.getAdapter().getData().get(i);
        if (view.getId() == R.id.regmn_lyout) {
            //详情
            if (bean.dataItem.getId() == 0) {
                ToastUtils.show("未查询到商品信息");
                return;
            }

            GoodsDetailActivity.start(activity, bean.dataItem.getId());
            return;
        }

    }
}
