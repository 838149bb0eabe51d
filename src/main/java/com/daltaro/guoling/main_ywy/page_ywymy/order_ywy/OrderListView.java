/*
 * A paged, refreshable order list for the salesman order screen. httpRequestData builds the query
 * from the shared searchBean and sends a GET for the order list. It passes the whole response
 * content to the listener with action 100, and hands the page's rows plus the paging numbers to
 * simpleRequestData. searchBean must be set before any load, because nothing is requested while it
 * is null.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.OrderYwyBean;
import com.daltaro.guoling.bean.ywy.OrderYwyRoot;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.lzy.okgo.model.Response;
import recycler.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 订单列表View */
public class OrderListView extends BaseLitsViewGroup{

    public OrderListView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
    }

    public OrderListView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public OrderListView(Context mContext) {
        super(mContext);
    }

    /**
     * Set from outside. httpRequestData writes the requested page number back into it, so the same
     * object carries the last requested page.
     */
    public PostSearchBean searchBean;

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public void httpRequestData(int page) {
        if(searchBean==null){
            return;
        }

        // Every filter is sent, even when empty or null. The status comes from order_type, which
        // OrderSearchView.submitSearch never fills in.
        HashMap<String,Object> map=new HashMap();
        map.put("status", searchBean.order_type);
        map.put("order_number", searchBean.order_ddh);// 订单编号
        map.put("start_time", searchBean.start_time);// 开始时间
        map.put("end_time", searchBean.end_time);// 结束时间
        map.put("name",searchBean.hy_name);
        map.put("ywy_name",searchBean.ywy_name);
        searchBean.page=page;
        map.put("page",searchBean.page);
        map.put("pageSize",searchBean.page_size);
        OKHttp.get(map, "https://www.app.example//api/salesman/orderList", new StringCallBack<HttpRoot<OrderYwyRoot>>(MyApp.instance){
            @Override
            public void onSuccessPerfect(Response<HttpRoot<OrderYwyRoot>> response) {
                super.onSuccessPerfect(response);

                // Action 100 carries the whole OrderYwyRoot, the same type that
                // OrderyButView.setData displays.
                getListener().onCallback(100, response.body().content);

                List<OrderYwyBean> data = response.body().content.order_list.data;
                int current_page = response.body().content.order_list.current_page;
                int last_page = response.body().content.order_list.last_page;
                simpleRequestData(data,current_page , last_page);
            }

            @Override
            public void onError(Response<HttpRoot<OrderYwyRoot>> response) {
                // A failed request is reported as an empty page with current and last page both 0.
                simpleRequestData(new ArrayList<>(), 0, 0);
            }

            @Override
            public void onFinish() {
                hideLoading();

            }
        });
    }

    /**
     * 重写设置适配器
     */
    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiTypeAdapter(R.layout.re_order_ywy_item, 20, new ArrayList());
    }

}
