/*
 * Shows the shipping details of one order, fetched by the intent's "orderId". The screen holds the
 * order number, a horizontal row of tabs with one tab per delivery, and the carrier, tracking
 * number, quantity and log list of the selected delivery. loadData runs at start and again on each
 * pull-to-refresh through ExpQsRefreshListener. Both of its callbacks hide loading and end the
 * refresh. A successful load marks the first delivery as selected and shows it. ExpQsTitleAdapter
 * draws the tabs from each item's isClick flag and hands tab clicks to QualClickListener.
 */
package com.daltaro.guoling.module.order.express.qs_express;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.mod_bean.ExpQsInfo;
import com.daltaro.guoling.bean.mod_bean.ExpQsItem;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import file.ListUtils;
import util.EditTextUtil;

import java.util.List;

public class ExpQsActivity extends BaseXActivity {
    public SmartRefreshLayout refreshLayout;
    public LinearLayout orderNoLayout;
    /**
     * Holds the log entries of the delivery currently shown.
     */
    public ExpQsListView logisticsList;//物流列表
    public TextView copyButton;//复制
    public TextView orderNumberView;
    public TextView trackingNoView;
    public TextView quantityView;
    /**
     * Horizontal tab row, one tab per delivery.
     */
    public RecyclerView deliveryRecycler;

    public String orderId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exp_qs;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("物流信息");
        isTitleVisible(true);
        isTopVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.qs_exp_refresh);
        // Only pull-to-refresh is used; the whole response arrives in one request, so load-more is
        // off.
        refreshLayout.setEnableLoadMore(false);
        orderNoLayout = findViewById(R.id.qs_exp_danh_lyout);
        logisticsList = findViewById(R.id.qs_exp_list);
        copyButton = findViewById(R.id.qs_exp_fz);
        orderNumberView = findViewById(R.id.qs_exp_bianh);
        trackingNoView = findViewById(R.id.qs_exp_danh);
        quantityView = findViewById(R.id.qs_exp_num);
        deliveryRecycler = findViewById(R.id.qs_exp_re);
        deliveryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }


    @Override
    public final void initListener() {
        super.initListener();
        // A pull reloads everything through loadData, rebuilding the tabs and resetting the
        // selection to the first delivery.
        refreshLayout.setOnRefreshListener(new ExpQsRefreshListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        loadData();
    }

    //获取数据
    final void loadData() {
        CommonApi.buildOrderShipping(orderId)
                .submit(new RequestBack<ResponseData<ExpQsInfo>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<ExpQsInfo> result) {
                        hideLoadingView();
                        // Called on the first load as well; ending a refresh that is not running
                        // does no harm, so one callback serves both paths.
                        refreshLayout.finishRefresh();
                        if (result.getCode() == 200) {
                            EditTextUtil.appendText(new StringBuilder("订单编号："), result.getContent().order_number, orderNumberView);

                            List<ExpQsItem> list = result.getContent().delivery;
                            // An empty delivery list leaves the order-number, carrier and log
                            // views as they were; only the order number and tab adapter are
                            // updated.
                            if (!ListUtils.isEmpty(list)) {
                                // The list comes fresh from the server, so a previous tab choice
                                // is not kept; setting isClick here makes the adapter highlight
                                // the first tab.
                                list.get(0).isClick = true;
                                showDeliveryInfo(list.get(0));
                                logisticsList.setList(list.get(0).log);
                                // The tab row depends only on the first delivery: if it has no
                                // info, the row is hidden even when more deliveries exist.
                                if (list.get(0).info == null) {
                                    deliveryRecycler.setVisibility(View.GONE);
                                } else {
                                    deliveryRecycler.setVisibility(View.VISIBLE);
                                }
                            }
                            // The same list is passed for both constructor arguments, so the
                            // adapter's rows and its stored list are one object.
                            ExpQsTitleAdapter adapter = new ExpQsTitleAdapter(ExpQsActivity.this, list, list);
                            deliveryRecycler.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        hideLoadingView();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    //展示快递单号信息
    public final void showDeliveryInfo(ExpQsItem item) {
        // Without info, the quantity and tracking-number rows are hidden, and the copy button
        // keeps whatever listener it had before.
        if (item.info != null) {
            quantityView.setVisibility(View.VISIBLE);
            orderNoLayout.setVisibility(View.VISIBLE);
            // Renders as the carrier name, a full-width colon, then the tracking number.
            EditTextUtil.appendText(new StringBuilder().append(item.info.delivery_company).append("："), item.info.delivery_sn, trackingNoView);
            EditTextUtil.appendText(new StringBuilder("货物数量："), item.info.quantity, quantityView);
            // A new listener is set for each shown delivery, so copying always uses the item
            // passed here.
            copyButton.setOnClickListener(new ActionClickListener(this, 8, item));
        } else {
            quantityView.setVisibility(View.GONE);
            orderNoLayout.setVisibility(View.GONE);
        }
    }
}
