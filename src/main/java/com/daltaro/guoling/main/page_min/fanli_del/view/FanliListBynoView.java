/*
 * Paged rebate list fed by the by-number rebate query. The activity sets searchBean, the base list
 * group calls httpRequestData with a page index on refresh and load-more, and each successful
 * reply is split: its page data goes to simpleRequestData and the whole FanliRoot content goes to
 * the attached listener. The loading backdrop is transparent, and both refresh and load-more are
 * enabled.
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

public class FanliListBynoView extends BaseLitsViewGroup {

    public FanliListBynoView(Context context) {
        super(context);
    }

    public FanliListBynoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliListBynoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Search filters for each page request. It starts empty from the activity's initData and is
     * created here on demand if still null.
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
        // Starts from an empty list using MultiTypeAdapter's list-only constructor, unlike the
        // monthly view, which also passes a row layout.
        return new MultiTypeAdapter(new ArrayList());
    }

    @Override
    public final void httpRequestData(int pageIndex) {
        // Lets a request made before the activity assigned a bean read empty filters instead of
        // throwing on a null bean.
        if (null == searchBean) searchBean = new PostSearchBean();

        // Fields never filled stay null in the map, which HashMap accepts. Twenty entries per
        // page, so page 2 covers entries 21 to 40.
        Map<String, Object> params = new HashMap<>();
        params.put("order_number", searchBean.order_ddh);
        params.put("start_time", searchBean.start_time);
        params.put("end_time", searchBean.end_time);
        params.put("time", searchBean.yue_time);
        params.put("page", pageIndex);
        params.put("page_size", 20);

        OKHttp.get( params,"https://www.shop.example//api/rebate/byNo", new StringCallBack<HttpRoot<FanliRoot<FanliBean>>>(getContext()) {
            @Override
            public void onFinish() {
                // Hiding the loader sits in onFinish, apart from the success handling below.
                hideLoading();
            }
            @Override
            public void onSuccessPerfect(Response<HttpRoot<FanliRoot<FanliBean>>> response) {
                FanliRoot<FanliBean> root = response.body().content;
                XPageData<FanliBean> pageData = root.data;
                // Passes the rows with current_page and last_page, for example page 1 of last page
                // 4 leaves three more pages.
                simpleRequestData(pageData.data, pageData.current_page, pageData.last_page);
                // Runs after the rows are handed to the list, and gives the listener flag 100 with
                // the full FanliRoot content.
                getListener().onCallback(100,response.body().content);
            }
        });
    }

}
