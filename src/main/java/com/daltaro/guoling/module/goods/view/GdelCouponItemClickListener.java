/*
 * Opens the coupon screen with the held coupon view's context whenever any row of the attached
 * list is tapped; the tapped position plays no part.
 */
package com.daltaro.guoling.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.module.coupon.CouponActivity;

public final class GdelCouponItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final GdelCouponView view;

    public GdelCouponItemClickListener(GdelCouponView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
        CouponActivity.start(view.getContext());
    }
}
