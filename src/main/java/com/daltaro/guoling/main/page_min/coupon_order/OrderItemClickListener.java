/*
 * Handles child-view clicks in the order list. Only a click on the re_cpor_zhifu view acts: it
 * takes the CouponShopOrder at the clicked position from the activity's list adapter and passes
 * that order's id, order number and total amount to CommonUtils.submitRechargeOrder with an empty
 * list.
 */
package com.daltaro.guoling.main.page_min.coupon_order;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.coupon.CouponShopOrder;
import com.daltaro.guoling.tools.CommonUtils;

import java.util.ArrayList;

/**
 * 订单列表item点击事件
 */
public final class OrderItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final CouponOrderActivity activity;

    public OrderItemClickListener(CouponOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.re_cpor_zhifu) {
            // The position i indexes the adapter data directly, so the cast relies on every row in
            // that list being a CouponShopOrder.
            CouponShopOrder data = (CouponShopOrder) activity.couponListView.getAdapter().getData().get(i);
            int id = data.id;
            String order_number = data.order_number;
            // total_amount arrives as text, so "12.50" becomes 12.5; null or non-numeric text
            // throws here before any order is submitted.
            double total_amount = Double.parseDouble(data.total_amount);
            ArrayList obj = new ArrayList<>();
            // id + "" turns the int into its string form, so 42 becomes "42".
            CommonUtils.submitRechargeOrder(activity, id + "", order_number, total_amount, obj);
        }
    }

}
