/*
 * Shows a searchable, paged list of sign-in visit records. initCreate makes a fresh
 * PostSearchBean, and initView binds the search view and the list view. initListener routes search
 * changes to DakaHisViewChangeListener. initData hands the same bean to the list view and starts
 * the first load. initData reads searchBean and listView, so it relies on initCreate and initView
 * having run first. Afterwards the activity and its list view point at one shared PostSearchBean,
 * which the listener replaces on each new search.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_history;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserSearchView;

public class DakaHisActivity extends BaseXActivity {
    /*==========================================变量声明==========================================*/
    /**----------------------------------------page数据----------------------------------------**/
    public static final int DEFAULT_VALUE = 0; //默认值
    /**
     * Shared with listView from initData onward, so the page number the list view writes into it
     * is visible here too.
     */
    public PostSearchBean searchBean;//查询框的值
    /**----------------------------------------控件或视图----------------------------------------**/
    public DakaUserSearchView searchView; //搜索View
    public DakaHisListView listView;

    /*==========================================生命周期==========================================*/
    /**----------------------------------------view生命周期----------------------------------------**/
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        //标题设置
        setTitleText("拜访记录");
        //数据初始化
        searchBean = new PostSearchBean();
    }

    @Override
    public final void initView() {
        super.initView();
        //View获取
        searchView = findViewById(R.id.his_search_view);
        listView = findViewById(R.id.his_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each change in the search view replaces searchBean on this activity and on listView,
        // then reloads the list.
        searchView.setOnViewChangeListener(new DakaHisViewChangeListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        //数据加载
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }

    /*==========================================页面布局==========================================*/
    @Override
    public final int getLayoutId() {
        return R.layout.activity_daka_his;
    }
}
