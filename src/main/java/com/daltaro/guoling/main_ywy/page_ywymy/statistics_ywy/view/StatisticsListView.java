/*
 * Paged list of statistics rows with pull-to-refresh and load-more both turned on. The base class
 * calls httpRequestData with a page number; each request sends the filters and sort of searchBean
 * plus the page. onSuccessPerfect passes the row list together with the current and last page
 * numbers to simpleRequestData, and onFinish hides the loading state whatever the outcome.
 * searchBean is normally the bean set by the owning activity, so filter changes made there are
 * used by the next request.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.bean.ywy.StaBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import recycler.adapter.MultiTypeAdapter;

public class StatisticsListView extends BaseLitsViewGroup {
    /*******************数据变量*******************/
    public PostSearchBean searchBean;
    /*******************系统方法*******************/
    public StatisticsListView(Context context) {
        super(context);
    }

    public StatisticsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // 26: data binding variable id of the item layout
        return new MultiTypeAdapter(R.layout.re_sta_item, 26, new ArrayList());
    }

    @Override
    public final boolean isRefresh() {
        // Turns on pull-to-refresh for this list.
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        // Turns on loading further pages for this list.
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        // Falls back to a default bean if no owner has set one yet.
        if (searchBean==null)searchBean=new PostSearchBean();
        HashMap params = new HashMap<>();
        params.put("start",searchBean.start_time);
        params.put("end",searchBean.end_time);
        params.put("keyword",searchBean.edt_string);
        params.put("sortOrder",searchBean.sortOrder);
        params.put("sortField",searchBean.sortField);
        params.put("pageSize",searchBean.page_size);
        // Keeps the bean's page in step with the request, e.g. loading page 3 sets page to 3 and
        // sends pageNumber 3.
        searchBean.page=page;//设置当前页
        params.put("pageNumber",page);
        OKHttp.get(params, "https://www.shop.example//api/salesman/center/salesman_statistics", new StringCallBack<HttpRoot<XPageData<StaBean>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                // Runs after both success and failure, so the loading indicator always clears.
                StatisticsListView.this.hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<StaBean>>> response) {
                // Current and last page from the reply go to the base class along with the rows.
                StatisticsListView.this.simpleRequestData(response.body().content.data,response.body().content.current_page,response.body().content.last_page);
            }
        });
    }
}
