/*
 * Hosts the combination-purchase screen. It shows the title bar, finds the ComListView and starts
 * its first load. Taps on each card's add button are routed to OpenAddPopListener, which opens the
 * quantity popup.
 */
package com.daltaro.guoling.main.page_home.combination;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

/**
 * 组合购
 */
public class ComActivity extends BaseXActivity {
    public ComListView listView;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("组合购");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // This reads listView, so initView must already have assigned it.
        listView.getAdapter().setOnItemChildClickListener(new OpenAddPopListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.con_list_view);
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_com;
    }

}
