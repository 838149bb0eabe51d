/*
 * Screen showing the expected delivery time of one order. initCreate shows the title bar and reads
 * the orderNo extra, and initView looks up the two time views and the route view. initData sends a
 * GET with orderNo as its parameter; its callback, OrderXluActivity$1, fills those public view
 * fields, so they must be assigned before a response is handled.
 */
package com.daltaro.guoling.module.order;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.module.place.view.PlaceXluView;
import com.google.android.exoplayer2.StringConcat;

/**
 * 预计运送时长
 */
public class OrderXluActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public String orderNo;
    public TextView otimeView;
    public TextView dtimeView;
    public PlaceXluView xluView;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("预计配送时间");
        // getStringExtra yields null when the extra is absent, and that null is passed into the
        // request unchanged.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void initData() {
        super.initData();
        OKHttp.get(StringConcat.v("orderNo",orderNo),"https://www.shop-server.example//api/user/expectedFreightLine",new OrderXluActivity$1(this, this));
    }

    @Override
    public void initView() {
        super.initView();
        otimeView = findViewById(R.id.odel_xlu_otime);
        dtimeView = findViewById(R.id.odel_xlu_dtime);
        xluView = findViewById(R.id.odel_xlu_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_xlu;
    }

}
