/*
 * Screen that wires a search bar, a sort bar and a paged list around one shared PostSearchBean.
 * initCreate makes the bean and the three sort titles. initView binds the views and gives the
 * titles to the sort bar. initListener attaches search and sort listeners built on this activity.
 * initData hands the bean to the list and then triggers its first load.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy;

import sales.SearchUpdateListener;
import sales.SortChangeListener;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.SortYwyView;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangLitsView;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangSearchView;

import java.util.ArrayList;

public class XliangActivity extends BaseXActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_xiaoliang;
    }

    public XliangLitsView listView;
    public XliangSearchView searchView;
    public SortYwyView sortView;
    public static final int FIRST_INDEX = 0;
    public PostSearchBean searchBean;
    /**
     * Three tab titles, created in initCreate so that they exist before initView passes them to
     * sortView.
     */
    public ArrayList sortTitles;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品销量");
        searchBean = new PostSearchBean();
        sortTitles = new ArrayList();
        sortTitles.add("销售额");
        sortTitles.add("累计销售");
        sortTitles.add("购买人数");
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.xli_list_view);
        searchView = findViewById(R.id.xli_search_view);
        sortView = findViewById(R.id.xli_sort_view);
        sortView.setData(sortTitles);
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new SearchUpdateListener(this));
        sortView.setOnViewChangeListener(new SortChangeListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // The list reads this same object on every request, so later changes to searchBean are
        // seen by the next load. Assigning it before refreshLoading makes the first request use it
        // rather than a default bean.
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }
}
