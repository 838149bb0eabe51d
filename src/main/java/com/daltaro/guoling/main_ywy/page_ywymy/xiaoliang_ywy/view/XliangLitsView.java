/*
 * Paged list view for XliangActivity that turns a PostSearchBean into query parameters and loads
 * one page per request. The base list calls httpRequestData with the page index. The rows, current
 * page and last page from the response go back through simpleRequestData, and the loading
 * indicator is hidden when the request ends. Refresh and load-more are both enabled.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.view;

import adapter.MultiTypeAdapter;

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
import com.daltaro.guoling.bean.ywy.XiaoliangBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XliangLitsView extends BaseLitsViewGroup {
    public XliangLitsView(Context context) {
        super(context);
    }

    public XliangLitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XliangLitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by XliangActivity before the first load. If it is still null, the first request replaces
     * it with a default bean.
     */
    public PostSearchBean searchBean;
    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.re_xliang_item, 2, new ArrayList());
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int index) {
        if (searchBean==null) searchBean = new PostSearchBean();
        //初始化请求
        Map<String,Object> map = new HashMap<>();
        map.put("start",searchBean.start_time);
        map.put("end",searchBean.end_time);
        map.put("keyword",searchBean.edt_string);
        map.put("sortOrder",searchBean.sortOrder);
        map.put("sortField",searchBean.sortField);
        map.put("pageSize",searchBean.page_size);
        searchBean.page = index;
        map.put("pageNumber",index);

        OKHttp.get(map, "https://www.mall.example//api/salesman/center/goods_sale_statistics", new StringCallBack<HttpRoot<XPageData<XiaoliangBean>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                // Runs when the request ends and clears the loading indicator.
                XliangLitsView.this.hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<XiaoliangBean>>> response) {
                // Hands the page's rows, with current_page and last_page, to the base list.
                XliangLitsView.this.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });
    }
}
