/*
 * Opens an order screen for the tapped entry of the fragment's order grid. The entry titled 售后
 * opens a web page in CommonWebActivity, and every other entry opens OrderMangerActivity.
 */
package com.daltaro.guoling.main.page_min.min_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.min_bean.MinTopBean;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.web.CommonWebActivity;

/**
 * 订单整体 item 点击事件
 */
public final class MinNewOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinNewFragment fragment;

    public MinNewOrderItemClickListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MinTopBean info = (MinTopBean) fragment.orderView.getOrderAdapter().getData().get(position);
        switch (info.title) {
            default:
                // position is zero-based and shifted by one, so the first entry passes 1 and the
                // third passes 3.
                OrderMangerActivity.start(fragment.getContext(), position + 1);
                break;
            case "售后":
                CommonWebActivity.openUrl(fragment.getContext(), "https://web.shop.example/#/shOrderList");
                break;
        }
    }

}
