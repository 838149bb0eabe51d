/*
 * Statistics screen with a filter header, a panel of summary figures, a two-column item grid and a
 * pager that hosts an order list fragment. requestStatistics posts the current searchBean filters
 * plus the salesman id from UserStore. On success it fills top1View and top2ListView from the
 * reply, then asks the fragment to refresh with the activity's current searchBean. Header searches
 * reach the activity through StatisticsSearchListener, and pull-to-refresh goes to a PeriodicTask.
 * The refresh spinner is closed in onFinish.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.bean.ywy.data_ywy.DataStaBean;
import com.daltaro.guoling.manage.UserStore;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.map.PeriodicTask;

import java.util.HashMap;

public class DataStatisticsActivity extends BaseXActivity {
    public AppBarLayout appBarLayout;
    public SmartRefreshLayout refreshLayout;
    public DataTop1SearchView top1SearchView;
    public DataTop1View top1View;
    public DataTop2ListView top2ListView;
    public DataSearchInputView searchInputView;
    public ViewPager viewPager;
    /**
     * Created once in initView; requestStatistics refreshes this same instance after each
     * successful reply.
     */
    public DataListFragment2 fragment;

    /*==========================================变量声明==========================================*/
    /**----------------------------------------page数据----------------------------------------**/
    public static final int DEFAULT_VALUE = 0; //默认值
    /**
     * Initialized at declaration so that DataListFragment2.newInstance in initView gets a non-null
     * bean. initData later replaces it with the header's bean, so the fragment is created with the
     * first object. Later refreshes pass the current one explicitly through requestRefresh.
     */
    public PostSearchBean searchBean = new PostSearchBean();

    /*==========================================生命周期==========================================*/
    /**----------------------------------------view生命周期----------------------------------------**/
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        //标题设置
        setTitleText("数据统计");
    }

    @Override
    public final void initView() {
        super.initView();
        //View获取
        refreshLayout = findViewById(R.id.view_refresh);
        // Load-more is turned off, so this layout only offers pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        top1SearchView = findViewById(R.id.view_top1_search);
        top1View = findViewById(R.id.view_top1_data);
        top2ListView = findViewById(R.id.view_top2_list);
        searchInputView = findViewById(R.id.view_search_input);
        viewPager = findViewById(R.id.view_pager);
        appBarLayout = findViewById(R.id.main_appbar);

        //多界面跳转
        fragment = DataListFragment2.newInstance(searchBean);
        viewPager.setAdapter(new StatisticsPagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        //回调监听
        top1SearchView.setOnViewChangeListener(new StatisticsSearchListener(this));
        searchInputView.setOnViewChangeListener(new StatisticsAppBarListener(this));
        //刷新监听
        refreshLayout.setOnRefreshListener(new PeriodicTask(this, 8));
    }

    @Override
    public final void initData() {
        super.initData();
        //数据加载
        searchBean = top1SearchView.getSearchBean();
        requestStatistics();
    }

    /*==========================================页面布局==========================================*/
    @Override
    public final int getLayoutId() {
        return R.layout.activity_data_statistics;
    }


    /*==========================================网络请求==========================================*/
    public final void requestStatistics() {
        HashMap<String, Object> map = new HashMap<>();
        //时间区间
        map.put("start", searchBean.start_time);
        map.put("end", searchBean.end_time);
        //地址
        int city = searchBean.address_city;
        // -1 stands for no city and is sent as an empty string; any other id is sent as is, for
        // example 5 is sent as 5.
        map.put("dis", city == -1 ? "" : city);
        map.put("name", searchBean.edt_string);
        // The salesman id is read at request time from UserStore, not stored on the search bean.
        map.put("salesman_id", UserStore.getYwyUserInfo().id);

        OKHttp.post(map, "https://www.app-server.example//api/Salesman.DataController/index",
                new StringCallBack<HttpRoot<DataStaBean>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<DataStaBean>> response) {
                        DataStaBean content = response.body().content;
                        // A null content skips the summary update, but the fragment refresh below
                        // still runs.
                        if (content != null) {
                            top1View.setData(content.top1);
                            top2ListView.setData(content.top2);
                        }

                        //刷新订单列表
                        if (fragment != null) {
                            // The qualified name reads the activity's field when the reply
                            // arrives, so a search made while the request was in flight is the one
                            // passed to the fragment.
                            PostSearchBean searchBean = DataStatisticsActivity.this.searchBean;
                            fragment.requestRefresh(searchBean);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the pull-to-refresh spinner once the request has finished,
                        // whether or not it succeeded.
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
