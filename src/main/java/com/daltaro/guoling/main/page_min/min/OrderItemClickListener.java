/*
 * Opens the order list for a tapped order-status item, or a web after-sales page when the item's
 * title is "售后".
 */
package com.daltaro.guoling.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.MinTopBean;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.web.CommonWebActivity;

public final class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public OrderItemClickListener(final MinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String title = ((MinTopBean) this.fragment.topView.getOrderAdapter().getData().get(position)).title;
        if (!title.equals("售后")) {
            // The argument is position plus one, so the first item (position 0) sends 1; the order
            // of items in the adapter therefore fixes which value each one sends.
            OrderMangerActivity.start(this.fragment.getContext(), position + 1);
        } else {
            CommonWebActivity.openUrl(this.fragment.getContext(), "https://appweb.shop.example/#/shOrderList");
        }
    }
}
