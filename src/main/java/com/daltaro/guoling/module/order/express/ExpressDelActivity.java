/*
 * Shows the trace entries of one shipment, received under the "Traces" intent extra from
 * ExpressActivity.jumpToExpDetail. initCreate reads the list before initView hands it to the
 * ExpressDelListView from the layout.
 */
package com.daltaro.guoling.module.order.express;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.mod_bean.ExpListBean;

import java.util.List;

public class ExpressDelActivity extends BaseXActivity {

    public List<ExpListBean> traces;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_express_del;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("物流详情");
        // Unchecked cast of the serialized list; getSerializableExtra returns null when the extra
        // is absent.
        traces = (List<ExpListBean>) getIntent().getSerializableExtra("Traces");
    }

    @Override
    public final void initView() {
        super.initView();
        ExpressDelListView listView = findViewById(R.id.exp_list_view);
        listView.setList(traces);
    }
}
