/*
 * Customer list that reports true for both refresh and load-more. It shows items through a
 * QualMultiItemAdapter built from the re_daka_user layout. For each page, httpRequestData builds
 * the query from searchBean and sends it with a DakaUserListCallback, which passes the results
 * back to this view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DakaUserListView extends BaseLitsViewGroup {

    /**
     * Must be set before the first request, because httpRequestData dereferences it;
     * DakaUserActivity assigns it before calling refreshLoading.
     */
    public PostSearchBean searchBean; //搜索

    public DakaUserListView(Context context) {
        super(context);
    }

    public DakaUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DakaUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
    public final BaseQuickAdapter setAdapter() {
        return new QualMultiItemAdapter(R.layout.re_daka_user, 7, new ArrayList());
    }

    @Override
    public final void httpRequestData(int page) {
        Map<String, Object> params = new HashMap<>(); //数据查询
        // The page is written back into the shared bean, which after a search is also the
        // activity's and the search view's bean.
        searchBean.page = page;
        params.put("page", page);
        params.put("page_size", searchBean.page_size);
        // Keyword and region ids are sent exactly as they are held in the bean at request time.
        params.put("business_name", searchBean.edt_string);
        params.put("province_id", searchBean.address_province);
        params.put("city_id", searchBean.address_city);
        params.put("district_id", searchBean.address_area);
        /* 请求数据 **/
        OKHttp.get(params, "https://www.app-server.example//api/salesman/sign/customer_list", new DakaUserListCallback(this, MyApp.instance));
    }
}
