/*
 * A debounced click handler shared by two zone views, where the action picks the behaviour. Action
 * 0 treats the group as a ZoneCouponView and sends the ids of all its unreceived coupons in one
 * receive request. Any other action treats the group as a ZonePtListView and reloads it.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import android.view.ViewGroup;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import file.ListUtils;

public final class ZoneReceiveClickListener extends DebouncedClickListener {

    public final int action;
    /**
     * Its runtime type must match the action: ZonePtListView for action 1 or any unknown action,
     * and ZoneCouponView for action 0. Otherwise the cast fails.
     */
    public final ViewGroup group;

    public ZoneReceiveClickListener(ViewGroup group, int action) {
        this.action = action;
        this.group = group;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Action 0 receives every coupon not yet received; any other action refreshes the list
        switch (action) {
            default:
            case 1:
                ((ZonePtListView) group).refreshLoading();
                break;
            case 0:
                ZoneCouponView couponView = (ZoneCouponView) group;
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < couponView.coupons.size(); i++) {
                    if (((CouponItem) couponView.coupons.get(i)).getReceive() != 1) {
                        list.add(((CouponItem) couponView.coupons.get(i)).getId());
                    }
                }
                // When every coupon is already received, the list is empty and no request is sent.
                if (!ListUtils.isEmpty(list)) {
                    CommonApi.buildCouponReceiveAllApi(list).submit(new ZoneCouponView.ZoneCouponRequestBack(couponView));
                }
                break;
        }

    }
}
