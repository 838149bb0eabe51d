/*
 * Paged rebate list fed by the current rebate query, built like the other two list views.
 * httpRequestData turns searchBean and the page index into query parameters, sends a GET, and on
 * success passes the page rows to simpleRequestData and the full FanliRoot content to the
 * listener. Refresh and load-more are on, and the loading backdrop is transparent.
 */
package com.daltaro.guoling.main.page_min.fanli_del.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.fanli_bean.FanliBean;
import com.daltaro.guoling.bean.fanli_bean.FanliRoot;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import recycler.adapter.MultiTypeAdapter;

public class FanliListBynowView extends BaseLitsViewGroup {

    public FanliListBynowView(Context context) {
        super(context);
    }

    public FanliListBynowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliListBynowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the filters used for every page request. It is filled from the activity and created
     * empty on demand if missing.
     */
    public PostSearchBean searchBean;

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Empty initial list with the list-only MultiTypeAdapter constructor, so rows appear only
        // after the first successful page.
        return new MultiTypeAdapter(new ArrayList());
    }

    @Override
    public final void httpRequestData(int pageIndex) {
        // A request arriving before the activity set a bean would throw on the reads below; this
        // gives it empty filters instead.
        if (null == searchBean) searchBean = new PostSearchBean();

        // Null filter values are stored as they are, since HashMap accepts them. The page size
        // stays at 20, so page 5 is entries 81 to 100.
        Map<String, Object> params = new HashMap<>();
        params.put("order_number", searchBean.order_ddh);
        params.put("start_time", searchBean.start_time);
        params.put("end_time", searchBean.end_time);
        params.put("time", searchBean.yue_time);
        params.put("page", pageIndex);
        params.put("page_size", 20);

        OKHttp.get( params,"https://www.shop.example//api/rebate/byNow", new StringCallBack<HttpRoot<FanliRoot<FanliBean>>>(getContext()) {
            @Override
            public void onFinish() {
                // The loader is hidden in onFinish, not only inside onSuccessPerfect.
                hideLoading();
            }
            @Override
            public void onSuccessPerfect(Response<HttpRoot<FanliRoot<FanliBean>>> response) {
                FanliRoot<FanliBean> root = response.body().content;
                XPageData<FanliBean> pageData = root.data;
                // current_page and last_page travel with the rows; for example current_page 3 with
                // last_page 3 is the final page.
                simpleRequestData(pageData.data, pageData.current_page, pageData.last_page);
                // After the rows are added, the listener gets flag 100 with the whole FanliRoot
                // content, not only its page.
                getListener().onCallback(100,response.body().content);
            }
        });
    }

}
