/*
 * Shows one promotion's detail: initCreate reads the FullListBean passed in the intent, and
 * initView gives it to the goods list view, which loads that promotion's goods. initView then
 * fills the title, time range and description from the same bean. initView relies on bean already
 * being set, and initListener relies on listView already being found.
 */
package com.daltaro.guoling.main.page_home.full_list;

import android.os.Bundle;
import android.widget.TextView;

import listeners.fulllist.FullDelItemChildClickListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.daltaro.guoling.main.page_home.full_list.view.FullDelListView;
import com.daltaro.guoling.tools.DateUtils;

/**
 * 活动详情
 */
public class FullDelActivity extends BaseXActivity {

    public TextView timeView, messageView;
    public FullDelListView listView;
    public FullListBean bean;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);

        // Stays null when the intent has no such extra.
        bean = (FullListBean) getIntent().getSerializableExtra("FullListBean");

    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new FullDelItemChildClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        listView = findViewById(R.id.fuld_list_view);

        timeView = findViewById(R.id.fh_time);
        messageView = findViewById(R.id.fh_msg);

        // Any exception here, such as one caused by a null bean, is swallowed, so the title, time
        // and description can stay unset.
        try {
            listView.setIds(bean);
            setTitleText(bean.name);

            timeView.setText("活动时间：" + DateUtils.formatTime(bean.start_time) + " - " + DateUtils.formatTime(bean.end_time));
            messageView.setText(bean.describe);
        }catch (Exception e){

        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_del;
    }

}
