/*
 * Paged list view that loads rows from a salesman endpoint into the shared list base class. The
 * base class asks for a page through httpRequestData. Filters come from searchBean, which the
 * caller may set before loading. The response's rows, with their current and last page numbers, go
 * back through simpleRequestData. Both pull-to-refresh and load-more are switched on, and the
 * loading indicator is hidden when each request ends.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ticheng_ywy.view;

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
import com.daltaro.guoling.bean.ywy.TichengBean;
import com.lzy.okgo.model.Response;

import app.goods.adapter.HomeMultiTypeAdapter;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TichengListView extends BaseLitsViewGroup {
    public TichengListView(Context context) {
        super(context);
    }

    public TichengListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TichengListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filter and paging state read on every request. If it is left null, the first request creates
     * a default one, and each request writes the requested page number back into it.
     */
    public PostSearchBean searchBean;

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list; rows are only added once a request succeeds.
        return new HomeMultiTypeAdapter(R.layout.re_ticheng_item, 5, new ArrayList());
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
        if (searchBean == null) searchBean = new PostSearchBean();
        Map<String, Object> map = new HashMap<>();
        searchBean.page = index;
        map.put("page", index);
        map.put("page_size", searchBean.page_size);

        map.put("goods_name", searchBean.goods_name);
        map.put("lable", searchBean.lable);

        map.put("number_sort", searchBean.number_sort);
        map.put("total_sort", searchBean.total_sort);

        OKHttp.get(map, "https://www.mall.example//api/salesman/commissionGoods", new StringCallBack<HttpRoot<XPageData<TichengBean>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                // Runs when the request ends and clears the loading indicator.
                TichengListView.this.hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<TichengBean>>> response) {
                // Response not treated as a full success: only its message is shown as a toast,
                // and the list keeps what it already had.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<TichengBean>>> response) {
                // Hands the page's rows, together with current_page and last_page, to the base
                // list.
                TichengListView.this.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });
    }
}
