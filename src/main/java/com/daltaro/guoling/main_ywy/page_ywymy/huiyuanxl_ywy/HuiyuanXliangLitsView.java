/*
 * Paged list of member sales statistics. httpRequestData turns the shared PostSearchBean into
 * query parameters (time range, keyword, region, sort, page size and number) and issues a GET. It
 * then feeds the returned page of HuiyuanBean items, with current and last page numbers, to the
 * base view's simpleRequestData. The activity and the listeners assign searchBean and then call
 * refreshLoading to query again.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy;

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
import com.daltaro.guoling.bean.ywy.HuiyuanBean;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class HuiyuanXliangLitsView extends BaseLitsViewGroup {

    @Override
    public final BaseQuickAdapter setAdapter(){
        return new QualMultiItemAdapter(R.layout.re_huiyuan_xliang_item,14,new ArrayList());
    }

    public HuiyuanXliangLitsView(Context context) {
        super(context);
    }
    public HuiyuanXliangLitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HuiyuanXliangLitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PostSearchBean searchBean;

    @Override
    public final void httpRequestData(int page) {
        // Guards against a load before any bean was assigned; a new bean sends its default field
        // values.
        if (searchBean==null) searchBean=new PostSearchBean();
        HashMap params = new HashMap();
        params.put("start",searchBean.start_time);
        params.put("end",searchBean.end_time);
        params.put("keyword",searchBean.edt_string);

        //地址
        params.put("district",searchBean.address_area);
        params.put("city",searchBean.address_city);
        params.put("province",searchBean.address_province);
        //排序
        params.put("sortOrder",searchBean.sortOrder);
        params.put("sortField",searchBean.sortField);

        params.put("pageSize",searchBean.page_size);
        // The requested page is written back into the shared bean, so the bean records the last
        // page asked for.
        searchBean.page=page;
        params.put("pageNumber",page);

        OKHttp.get(params, "https://www.app-server.example//api/salesman/center/customer_statistics", new StringCallBack<HttpRoot<XPageData<HuiyuanBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<HuiyuanBean>>> response) {
                // The data, current_page and last_page all come from the response body's content
                // and go to the base view together.
                simpleRequestData(response.body().content.data,response.body().content.current_page,response.body().content.last_page);
            }
            @Override
            public void onFinish() {
                // Hiding is placed in onFinish rather than onSuccessPerfect, so it is not tied to
                // a successful response.
                hideLoading();
            }
        });
    }

    @Override
    public final boolean isLoadMore() {
        // Both this and isRefresh return true, allowing paging and refresh for this list.
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

}
