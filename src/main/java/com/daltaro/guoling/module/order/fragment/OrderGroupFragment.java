/*
 * Shows a paged, pull-to-refresh list of orders for one type and status, whose row buttons are
 * handled by OrderChildClickListener. The type arrives in the arguments from newInstance.
 * initCreate builds the orders list and the adapter before initView attaches that adapter, so this
 * order of calls is required. initEvery reloads page 0 unless skipRefresh was cleared. Requests go
 * through loadOrders to an OrderListCallback holding this fragment, and an OrderPay event with
 * status 0 also reloads.
 */
package com.daltaro.guoling.module.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.common.OrderPay;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refresh.RefreshLoadMoreHandler;
import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderGroupFragment extends BaseXFragment {
    public TextView clearButton;
    public CommonItemAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public TextView okButton;
    /**
     * Listeners cast its elements to OrderItem.
     */
    public List orders;
    /**
     * Page index sent by loadOrders, reset to 0 before each reload from the top.
     */
    public int page = 0;
    public RecyclerView recyclerView;
    // When false, the next initEvery skips reloading and only resets this flag
    public boolean skipRefresh = true;

    /**
     * Status filter sent with the request; it stays 0 unless the argument type is 100.
     */
    public int status;

    public int type;

    public TextView numText;

    public final void loadOrders() {
        // OrderListCallback receives this fragment to handle the page of results.
        CommonApi.buildOrderListApi(this.type, this.status, this.page).submit(new OrderListCallback(this));
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("type");
        }
        // Type 100 is remapped to type 0 with status 1, so the request is sent with those values.
        if (this.type == 100) {
            this.type = 0;
            this.status = 1;
        }
        this.orders = new ArrayList();
        // Built here because initView later binds this adapter to the RecyclerView.
        this.adapter = new CommonItemAdapter(R.layout.item_order_group_child, 11, this.orders);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_order_group;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    public static OrderGroupFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        OrderGroupFragment orderGroupFragment = new OrderGroupFragment();
        bundle.putInt("type", i);
        orderGroupFragment.setArguments(bundle);
        return orderGroupFragment;
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        if (this.skipRefresh) {
            // Loading is shown only when no rows are displayed yet, so a revisit with data keeps
            // the old rows visible while page 0 reloads.
            if (ListUtils.isEmpty(this.adapter.getData())) {
                showLoadingView();
            }
            this.page = 0;
            loadOrders();
            return;
        }
        this.skipRefresh = true;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Load-more fires only on an explicit pull, and not when the content is shorter than the
        // screen. Both refresh and load-more go to RefreshLoadMoreHandler.
        this.refreshLayout.setEnableAutoLoadMore(false);
        this.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        this.refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreHandler(this, 9));
        this.okButton.setOnClickListener(new InvoiceClickListener(this));
        // Mode 1 makes VoucherClickListener clear every selection on this fragment.
        this.clearButton.setOnClickListener(new VoucherClickListener(this, 1));
        this.adapter.setOnItemChildClickListener(new OrderChildClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        this.okButton = (TextView) findViewById(R.id.order_hb_ok);
        this.numText = (TextView) findViewById(R.id.order_hb_num);
        this.clearButton = (TextView) findViewById(R.id.order_hb_clear);
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.group_fresh);
        this.recyclerView = (RecyclerView) findViewById(R.id.group_re);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter.bindToRecyclerView(this.recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay beWxPayBack) {
        // Only status 0 reloads from page 0, and other statuses are ignored.
        if (beWxPayBack.getStatus() == 0) {
            showLoadingView();
            this.page = 0;
            loadOrders();
        }
    }
}
