/*
 * Screen that lists the user's recharge orders in a ChongzListView.
 */
package com.daltaro.guoling.main.page_min.chongz_order;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_min.chongz_order.view.ChongzListView;

/**
 * 充值订单: the user's recharge orders, reloaded on every resume so a just-paid order shows its
 * new state.
 */
public class ChongzOrderActivity extends BaseXActivity {

    public ChongzListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chongz_order;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("充值订单");
    }

    @Override
    public final void initView() {
        super.initView();
        // The lookup happens in initView, so listView stays null until that runs.
        listView = findViewById(R.id.chongz_list_view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, the first one included, so the list is requested again each
        // time the screen returns to the front.
        listView.refreshLoading();
    }
}
