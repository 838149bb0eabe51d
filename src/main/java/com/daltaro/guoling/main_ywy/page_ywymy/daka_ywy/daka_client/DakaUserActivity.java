/*
 * Shows a searchable, paged list of customers to choose from. A PostSearchBean created in
 * initCreate is given to the list view, which loads the first page in initData. DakaUserSearchView
 * reports search changes through DakaUserSearchCallback, which swaps in the search view's bean and
 * reloads the list. Tapping an item makes it the only checked entry and stores it in selectedUser.
 * The confirm button is handed to ClickDispatcher with code 29.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.DakaUserBean;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

import animation.ClickDispatcher;

public class DakaUserActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;

    public DakaUserSearchView searchView; //头部
    public DakaUserListView listView; //列表
    public TextView okButton; //确定按钮
    /**
     * Replaced by the search view's bean on the first search, after which the activity, list and
     * search view all share one instance.
     */
    public PostSearchBean searchBean; //搜索数据

    /**
     * null until an item is tapped.
     */
    public DakaUserBean selectedUser; //选中的用户

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daka_user;
    }

    /**
     * =====================================================================================
     * 生命周期
     * =====================================================================================
     */

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("选择客户");
        searchBean = new PostSearchBean(); //数据
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = (DakaUserSearchView) findViewById(R.id.dusr_search_view);
        listView = (DakaUserListView) findViewById(R.id.dusr_list_view);
        okButton = (TextView) findViewById(R.id.dusr_ok);
    }

    @Override
    public final void initData() {
        super.initData();
        // The bean must be set before refreshLoading, because the list's request reads its fields.
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new DakaUserSearchCallback(this));
        listView.getAdapter().setOnItemClickListener(new DakaUserItemClickListener(this));
        okButton.setOnClickListener(new ClickDispatcher(this, 29));
    }
}
