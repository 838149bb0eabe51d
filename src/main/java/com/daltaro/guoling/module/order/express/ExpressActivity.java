/*
 * Shows the shipments of one order, fetched by the order id passed in the intent. The lifecycle
 * steps run in order: initCreate reads the id and builds an empty adapter, initView attaches it to
 * the RecyclerView with an empty view, initListener wires row clicks, and initData starts the
 * request. A successful load replaces expList. With one shipment its trace entries appear inline
 * as a footer. With several, a row click opens ExpressDelActivity. expList is shared with
 * ExpressItemClickListener, which reads it to decide and to index clicks.
 */
package com.daltaro.guoling.module.order.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.mod_bean.ExpBean;
import com.daltaro.guoling.bean.mod_bean.ExpListBean;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import app.adapter.CommonItemAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpressActivity extends BaseXActivity {
    public static final int ZERO_VALUE = 0;
    public RecyclerView recyclerView;

    public CommonItemAdapter adapter;

    /**
     * Starts empty but is overwritten in initCreate; getStringExtra yields null if the caller sent
     * no "orderId" extra.
     */
    public String orderId = "";

    /**
     * Replaced as a whole by each successful load; ExpressItemClickListener indexes it by adapter
     * position.
     */
    public List<ExpBean> expList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_exp;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("物流信息");
        orderId = getIntent().getStringExtra("orderId");
        expList = new ArrayList<>();

        // Built here, before initView and initListener, because both use the adapter; it starts
        // over the empty list.
        adapter = new CommonItemAdapter(R.layout.re_exp_title_item, 9, expList);
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.exp_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view whenever it has no rows, including after a load that returns
        // zero shipments.
        View emptyView = View.inflate(this, R.layout.express_empty_view, null);
        emptyView.setOnClickListener(new ViewClickDispatcher(this, 13));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ExpressItemClickListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view is hidden in both onSuccess and onFailed, so every request ends it.
        showLoadingView();
        loadLogistics();
    }

    //加载物流信息
    public final void loadLogistics() {
        CommonApi.buildgetOrderLogistics(orderId)
                .submit(new RequestBack<ResponseData<List<ExpBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<List<ExpBean>> result) {
                        hideLoadingView();
                        // Only code 200 updates the list; any other code keeps the previous rows
                        // and only hides loading.
                        if (result.getCode() == 200) {
                            expList = result.getContent();
                            // Several shipments show as plain rows with no footer, e.g. three
                            // shipments give three rows; clicking one opens its detail screen.
                            if (expList.size() > 1) {
                                adapter.setNewData(expList);
                            } else {
                                // Zero or one shipment: zero leaves the empty view showing; one
                                // also gets its trace list inline as a footer, so no click is
                                // needed.
                                adapter.setNewData(expList);
                                if (!expList.isEmpty()) {
                                    ExpressDelListView footer = new ExpressDelListView(ExpressActivity.this);
                                    footer.setList(expList.get(0).LogisticsInfo);
                                    // Turning off nested scrolling lets the footer list scroll
                                    // with the outer RecyclerView instead of on its own.
                                    footer.getRecycler().setNestedScrollingEnabled(false);
                                    adapter.setFooterView(footer);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        hideLoadingView();
                    }
                });
    }

    //跳转到物流详情
    void jumpToExpDetail(List<ExpListBean> info) {
        Intent i = new Intent(ExpressActivity.this, ExpressDelActivity.class);
        // The cast requires the runtime list to implement Serializable; the "Traces" key must
        // match the one ExpressDelActivity reads.
        i.putExtra("Traces", (Serializable) info);
        startActivity(i);
    }
}
