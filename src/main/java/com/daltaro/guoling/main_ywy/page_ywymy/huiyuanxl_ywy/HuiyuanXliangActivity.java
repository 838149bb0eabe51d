/*
 * Hosts the member sales screen and owns one PostSearchBean that the list view, the search
 * listener and the sort listener all read and write, so filter and sort settings build up on a
 * single object. initView finds the views, initListener attaches the search and sort callbacks to
 * them, and initData hands the bean to the list and starts the first load.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.SortYwyView;

import java.util.ArrayList;

/**
 * 会员销量
 */
public class HuiyuanXliangActivity extends BaseXActivity {

    public HuiyuanXliangLitsView listView;
    public HuiyuanXliangSearchView searchView;
    public SortYwyView sortView;
    public PostSearchBean searchBean;
    public static final int defaultType = 0;
    public ArrayList sortTitles;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_huiyuan_xiaoliang;
    }
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("会员销量");

        // Created here so the list and both listeners share this one instance instead of each
        // building their own.
        searchBean = new PostSearchBean();
        // These titles are matched literally by the switch in HuiyuanXliangSortListener; renaming
        // one here without changing its case there leaves that header's tap with no effect on the
        // sort fields.
        sortTitles=new ArrayList();
        sortTitles.add("订单数量");
        sortTitles.add("累计金额");

    }
    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new HuiyuanXliangSearchListener(this));
        sortView.setOnViewChangeListener(new HuiyuanXliangSortListener(this));
    }
    @Override
    public final void initView() {
        super.initView();
        listView=(HuiyuanXliangLitsView) findViewById(R.id.hyxli_list_view);
        searchView=(HuiyuanXliangSearchView) findViewById(R.id.hyxli_search_view);
        sortView= findViewById(R.id.hyxli_sort_view);
        // Reads sortTitles, so it relies on initCreate having filled the list first.
        sortView.setData(sortTitles);
    }
    @Override
    public final void initData() {
        super.initData();
        listView.searchBean=searchBean;
        listView.refreshLoading();
    }

}
