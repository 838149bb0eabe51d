/*
 * Handles the two coupon-section buttons, chosen by kind. Kind 0 claims every unclaimed coupon in
 * one request, and any other kind opens the coupon screen.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.module.coupon.CouponActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.ui.other.CmToast;
import file.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;

final public class HomeCouponClickListener extends DebouncedClickListener {
    public final int kind;
    public final HomeCouponsView couponsView;

    public HomeCouponClickListener(HomeCouponsView view, int kind) {
        this.kind = kind;
        this.couponsView = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                ArrayList<Integer> coupon = new ArrayList<>();
                HomeCouponsView couponsView = this.couponsView;
                Iterator i = couponsView.coupons.iterator();

                while (i.hasNext()) {
                    HomeItem item = (HomeItem) i.next();
                    // Any receive value other than 1 counts as unclaimed; for coupons with receive
                    // values 1, 0 and 2, the ids of the second and third are collected.
                    if (item.receive != 1) {
                        coupon.add(item.getId());
                    }
                }

                if (!ListUtils.isEmpty(coupon)) {
                    // The callback is handed the view and the same id list that was submitted.
                    CommonApi.buildCouponReceiveAllApi(coupon).submit(new HomeCouponReceiveCallback(couponsView, coupon));
                    return;
                }

                // Reached when every coupon has receive 1 or the list is empty; a short toast is
                // shown and no request is made.
                CmToast.showShort(couponsView.getContext(), "暂无未领取优惠券");
                return;
            default:
                CouponActivity.start(this.couponsView.getContext());
                return;
        }
    }
}
