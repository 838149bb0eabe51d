/*
 * Holds the views of one order row and the order most recently bound to it by OrderPeriodFragment.
 * The constructor fills the views from their @BindView ids. The pay button starts payment for that
 * order.
 */
package com.daltaro.guoling.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.OrderPeriod;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

import java.util.Arrays;

public final class OrderPeriodHolder extends RecyclerView.ViewHolder {
    public final OrderPeriodFragment fragment;
    /**
     * Reassigned on each bind, because a reused holder shows a different row each time.
     */
    public OrderPeriod order;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public OrderPeriodHolder(OrderPeriodFragment fragment, View inflate) {
        super(inflate);
        this.fragment = fragment;
        // Fills the annotated TextView fields from the item view; they hold nothing until this
        // runs.
        ButterKnife.bind(this, inflate);
    }

    @OnClick(R.id.tv_btn_pay)
    public void onViewClicked() {
        // Passes the owning fragment's activity, the fixed value 2, the order's id, number and
        // payable amount, and the list 1, 2, 3.
        CommonUtils.loadPayList(fragment.getActivity(), 2, order.getOrderId(), order.getOrderNumber(), order.getPayableAmount(), Arrays.asList(1, 2, 3));
    }
}
