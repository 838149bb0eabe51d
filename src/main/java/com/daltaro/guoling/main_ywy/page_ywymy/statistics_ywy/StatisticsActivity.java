/*
 * Statistics screen: a search bar, a two-option sort bar and a paged list. initCreate builds one
 * PostSearchBean and the sort labels, so it must run before initView, which gives the labels to
 * the sort view. initData hands that same bean object to the list view and starts the first load,
 * so later edits to it by the listeners are seen by the list's next request. initListener connects
 * the search and sort views to StatisticsSearchListener and StatisticsSortListener, each given
 * this activity.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.SortYwyView;
import com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.view.StaSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.view.StatisticsListView;

import java.util.ArrayList;

import statistics.StatisticsSortListener;
import statistics.StatisticsSearchListener;

/**
 * @Info:　　统计
 */
public class StatisticsActivity extends BaseXActivity {
    public static final int DEFAULT_FLAG = 0;

    //view
    public StaSearchView searchView;
    public SortYwyView sortView;
    public StatisticsListView listView;

    //params
    public PostSearchBean searchBean;
    /**
     * Raw list of the two sort labels, in the order shown to the user.
     */
    public ArrayList sortItems;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("业务员统计");
        searchBean=new PostSearchBean();

        sortItems=new ArrayList();
        sortItems.add("购买人数");
        sortItems.add("销售额");
    }

    @Override
    public final void initData() {
        super.initData();
        // Reference assignment: activity and list view share one bean object.
        listView.searchBean=searchBean;
        // Triggers the first page load using the default bean values.
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new StatisticsSearchListener(this));
        sortView.setOnViewChangeListener(new StatisticsSortListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        searchView=findViewById(R.id.sta_search_view);
        sortView=findViewById(R.id.ywy_sort_view);
        listView=findViewById(R.id.sta_list_view);
        // Relies on sortItems from initCreate; called earlier it would pass null.
        sortView.setData(sortItems);
    }
}
