/*
 * Reacts to taps on the rhb_list_ok child view of a list row by opening a screen that depends on
 * the row's item type.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.hunt_bean.HuntBangBean;
import com.daltaro.guoling.module.activits.SeckillActivity;
import com.daltaro.guoling.web.CommonWebActivity;

public final class HuntBangChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HuntBangView huntBangView;

    public HuntBangChildClickListener(HuntBangView huntBangView) {
        this.huntBangView = huntBangView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked position indexes the adapter's own data, whose items must be HuntBangBean or
        // this cast fails.
        HuntBangBean huntBangBean = (HuntBangBean) baseQuickAdapter.getData().get(i);
        if (view.getId() == R.id.rhb_list_ok) {
            // Item type 3 opens a web page and item type 4 starts SeckillActivity; other item
            // types, and taps on other child views, do nothing.
            if (huntBangBean.itemType == 3) {
                CommonWebActivity.openUrl(this.huntBangView.getContext(), "https://web.mall.example/#/grouping");
            }
            if (huntBangBean.itemType == 4) {
                SeckillActivity.start(this.huntBangView.getContext());
            }
        }
    }
}
