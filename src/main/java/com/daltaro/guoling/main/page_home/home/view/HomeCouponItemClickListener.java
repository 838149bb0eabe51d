/*
 * Claims a single tapped coupon. It uses the same bulk-claim request and callback as the section's
 * claim-all button, sending a list with one id.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.HomeItem;
import file.ListUtils;

import java.util.ArrayList;

final public class HomeCouponItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeCouponsView couponsView;

    public HomeCouponItemClickListener(HomeCouponsView couponsView) {
        this.couponsView = couponsView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
       // A coupon whose receive is 1 is already claimed, so the tap is ignored and no request is
       // sent.
       if(((HomeItem) this.couponsView.coupons.get(pos)).receive == 1) {
            return;
        }

        ArrayList<Integer> coupon = new ArrayList<>();
        coupon.add(((HomeItem)this.couponsView.coupons.get(pos)).getId());
        if(!ListUtils.isEmpty(coupon)) {
            CommonApi.buildCouponReceiveAllApi(coupon).submit(new HomeCouponReceiveCallback(this.couponsView, coupon));
        }
    }
}
