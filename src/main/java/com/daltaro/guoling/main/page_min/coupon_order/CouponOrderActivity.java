/*
 * Shows the coupon-package order list. The layout supplies a CouporListView, which initView looks
 * up and initListener wires to an OrderItemClickListener. Both initListener and onResume depend on
 * initView having assigned couponListView first.
 */
package com.daltaro.guoling.main.page_min.coupon_order;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_min.coupon_order.view.CouporListView;

public class CouponOrderActivity extends BaseXActivity {

    public CouporListView couponListView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_order;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on each resume, so the order list is fetched again whenever the screen returns
        // to the foreground.
        couponListView.refreshLoading();
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("券包订单");
    }

    @Override
    public final void initView() {
        super.initView();
        couponListView = findViewById(R.id.copor_list_view);
    }


    @Override
    public final void initListener() {
        super.initListener();
        // The listener reads couponListView back through this activity, so the field must be set
        // before any click arrives.
        couponListView.getAdapter().setOnItemChildClickListener(new OrderItemClickListener(this));

    }
}
