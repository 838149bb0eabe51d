/*
 * Shows the browsing history list under a fixed title. initView binds the list view and starts its
 * first load, then initListener wires the adapter's child clicks to LishiItemClickListener.
 * initListener depends on listView having been bound by initView.
 */
package com.daltaro.guoling.main.page_min.lishi_list;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class LishiActivity extends BaseXActivity {

    public LishiListView listView;

    public static final int defaultType = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("浏览记录");
    }

    @Override
    public final void initListener() {
        super.initListener();

        listView.getAdapter().setOnItemChildClickListener(new LishiItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        listView = findViewById(R.id.lishi_list_view);
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lishi;
    }
}
