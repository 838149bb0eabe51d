/*
 * Paged list of sign-in history records fetched with an HTTP GET, with both pull-to-refresh and
 * load-more turned on. httpRequestData writes the requested page into the shared searchBean and
 * builds query parameters from its filter fields. On success it passes that page's records, with
 * current_page and last_page, to simpleRequestData. In onFinish it hides the loading indicator.
 * The owner must set searchBean before any request, since every parameter except page is read from
 * it.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_history;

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
import com.daltaro.guoling.bean.ywy.DakaHisBean;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class DakaHisListView extends BaseLitsViewGroup {
    /*==========================================构造函数==========================================*/
    public DakaHisListView(Context context) {
        super(context);
    }
    public DakaHisListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DakaHisListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*==========================================页面刷新==========================================*/
    /**----------------------------------------网络请求----------------------------------------**/
    public PostSearchBean searchBean;
    @Override
    public final boolean isRefresh() {
        return true;
    }
    @Override
    public final boolean isLoadMore() {
        return true;
    }
    @Override
    public final void httpRequestData(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        // Storing the page on the shared bean means the activity's copy always holds the last page
        // requested, not just the one shown first.
        searchBean.page = page;
        // page is sent from the argument, while page_size and the filters come from the bean, so
        // the same filters repeat across page loads until a new bean is assigned.
        map.put("page", page);
        map.put("page_size", searchBean.page_size);
        map.put("business_name", searchBean.edt_string);
        map.put("province_id", searchBean.address_province);
        map.put("city_id", searchBean.address_city);
        map.put("district_id", searchBean.address_area);

        OKHttp.get(map,
                "https://www.app-server.example//api/salesman/sign/list",
                new StringCallBack<HttpRoot<XPageData<DakaHisBean>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<XPageData<DakaHisBean>>> response) {
                        // The records, the current page and the last page all come from the same
                        // content object of the reply; for example current_page 2 with last_page 5
                        // is passed through unchanged.
                        simpleRequestData(response.body().content.data,
                                response.body().content.current_page,
                                response.body().content.last_page);
                    }

                    @Override
                    public void onFinish() {
                        // The indicator is hidden in onFinish rather than only in
                        // onSuccessPerfect, so it is cleared after a request that does not succeed
                        // as well.
                        hideLoading();
                    }
                });
    }

    /*==========================================页面布局==========================================*/
    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list; rows only arrive through simpleRequestData after
        // a response.
        return new QualMultiItemAdapter(R.layout.re_daka_his, 8, new ArrayList<>());
    }
}
