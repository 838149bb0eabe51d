/*
 * Copies the tapped quick-pick amount into the recharge field and focuses it, so the text watcher
 * added in RechargeActivity.initListener sees it. Trailing zeros are trimmed because fillPriceList
 * stores amounts as double-to-string text such as "150.0".
 */
package com.daltaro.guoling.main.page_min.recharge;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.rec_bean.RecPriceBean;
import com.daltaro.guoling.tools.CommonUtils;

public final class PriceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public PriceItemClickListener(RechargeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecPriceBean item = activity.priceList.get(position);
        activity.priceEdit.setText(CommonUtils.trimTrailingZeros(item.price));
        activity.priceEdit.requestFocus();
    }
}
