/*
 * Handles taps on buttons inside an order row. It looks up the row's OrderYwyBean by position,
 * then acts on the tapped view's id: it cancels the order, opens the detail page, starts payment,
 * offers pay-by-another, or reorders. Cancel and reorder show the fragment's loading view before
 * they submit a CommonApi request whose callback holds the fragment.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.pay_bean.PayStateBean;
import com.daltaro.guoling.bean.ywy.OrderYwyBean;
import com.daltaro.guoling.dialog.PayTypeDialog;
import com.daltaro.guoling.module.order.OrderDetailActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.google.android.exoplayer2.StringConcat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderFragment fragment;

    public OrderItemChildClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        // The bean is read from the fragment's own list adapter, the same adapter this listener
        // was set on in OrderFragment.initListener.
        OrderYwyBean bean = (OrderYwyBean) fragment.listView.getAdapter().getData().get(position);
        switch (v.getId()) {
            case R.id.ory_quxiao:
                fragment.showLoadingView();
                CommonApi.buildOrderCancelApi(bean.order_number).submit(new OrderYwyFragment$5(fragment));
                return;
            case R.id.ory_lyout:
                OrderDetailActivity.start(fragment.getContext(), bean.order_number);
                return;
            case R.id.ory_zhifu:
                // Casting the context to Activity needs the fragment to be attached. Payment
                // passes the order id as a string, the order number and the amount, with the
                // method list 1, 2, 3.
                CommonUtils.loadPayList((Activity) fragment.getContext()
                        , 1
                        , StringConcat.p(new StringBuilder(), bean.order_id, "")
                        , bean.order_number
                        , bean.total_amount
                        , Arrays.asList(1, 2, 3));
                return;
            case R.id.ory_daifu:
                // Pay-by-another offers a single choice, code "20", shown directly in a
                // PayTypeDialog instead of going through loadPayList.
                List<PayStateBean> list=new ArrayList<>();
                list.add(new PayStateBean("20", "他人代付"));
                //列表未使用
                Arrays.asList(1, 2, 3);
                PayTypeDialog payTypeDialog = new PayTypeDialog((Activity) fragment.getContext()
                        , 1, StringConcat.p(new StringBuilder(), bean.order_id, "")
                        , bean.order_number
                        , bean.total_amount,
                        list);
                payTypeDialog.show();
                return;
            case R.id.ory_zailai:
                fragment.showLoadingView();
                CommonApi.buildOrderBuyApi(bean.order_number).submit(new OrderYwyFragment$4(fragment));
                return;
            default:
                return;
        }
    }
}
