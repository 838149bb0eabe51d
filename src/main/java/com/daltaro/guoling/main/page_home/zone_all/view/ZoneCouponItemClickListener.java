/*
 * Lets a tap on one coupon row receive that single coupon. Rows already marked received are
 * ignored. Otherwise the coupon's id goes to the same bulk-receive request the "receive all"
 * button uses, and the reply is handled by ZoneCouponView.ZoneCouponRequestBack.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.min_bean.CouponItem;

import java.util.ArrayList;
import java.util.List;

import file.ListUtils;

public final class ZoneCouponItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ZoneCouponView couponView;

    public ZoneCouponItemClickListener(ZoneCouponView couponView) {
        this.couponView = couponView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A receive flag of 1 marks a coupon as already received, so tapping it sends no request.
        if (((CouponItem) couponView.coupons.get(position)).getReceive() == 1) {
            return;
        }
        List<Integer> list = new ArrayList<>();
        // The position comes from the adapter and is used directly as an index into
        // couponView.coupons, so that list must stay in step with the adapter's data.
        list.add(((CouponItem) couponView.coupons.get(position)).getId());
        if (!ListUtils.isEmpty(list)) {
            CommonApi.buildCouponReceiveAllApi(list).submit(new ZoneCouponView.ZoneCouponRequestBack(couponView));
        }
    }
}
