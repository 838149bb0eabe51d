/*
 * Tapping a tier row calls selectPrize, which marks that tier and refills the quick-pick amounts
 * for it. It then writes the tier's moneyPass threshold, formatted by CommonUtils.formatNumber,
 * into the amount field and focuses the field.
 */
package com.daltaro.guoling.main.page_min.recharge;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.CommonUtils;

public final class PrizeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RechargeActivity activity;

    public PrizeItemClickListener(RechargeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.selectPrize(position);
        activity.priceEdit.setText(CommonUtils.formatNumber(activity.prizes.get(position).moneyPass));
        activity.priceEdit.requestFocus();
    }
}
