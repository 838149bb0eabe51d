/*
 * Lists the promotions: initView finds the list view and starts its first load, and initListener
 * then sends child clicks on its adapter to FullListItemClickListener, so initView must run before
 * initListener.
 */
package com.daltaro.guoling.main.page_home.full_list;

import android.os.Bundle;

import listeners.fulllist.FullListItemClickListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_home.full_list.view.FullListView;

public class FullListActivity extends BaseXActivity {

    public FullListView listView;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        // The title is fixed here and not read from the intent.
        setTitleText("满赠活动");
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new FullListItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.full_list_view);
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_list;
    }

}
