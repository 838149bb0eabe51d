/*
 * Rebate goods screen with a visible title and top area. It finds FanliListView in initView,
 * starts a refresh in initData, and routes item child clicks through FanliItemClickListener.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

/**
 * 商品列表
 */
public class FanliListActivity extends BaseXActivity {

    public FanliListView listView;


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("返利专区");
        // Both the title and the top area are switched on explicitly.
        isTitleVisible(true);
        isTopVisible(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_list;
    }

    @Override
    public final void initView() {
        super.initView();
        listView=findViewById(R.id.fanli_list_view);
    }

    @Override
    public final void initData() {
        super.initData();
        // Triggers the first page load. This relies on listView having been bound in initView.
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new FanliItemClickListener(this));
    }

}
