/*
 * Paged rebate list fed by a monthly rebate query. The hosting activity sets searchBean, and the
 * base list group calls httpRequestData with a page number. Each successful response goes both to
 * the base paging through simpleRequestData and to the attached listener as the whole response
 * content. Refresh and load-more are both on, and the loading backdrop is transparent.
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
import com.daltaro.guoling.bean.fanli_bean.FanliYueRoot;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import recycler.adapter.MultiTypeAdapter;

public class FanliListBymonthView extends BaseLitsViewGroup {

    public FanliListBymonthView(Context context) {
        super(context);
    }

    public FanliListBymonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliListBymonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filters for the next request. The activity sets it before the first load, and
     * httpRequestData creates an empty one if it is still null.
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
        // Rows use the re_fanli_item layout and start from an empty list, so nothing shows until
        // the first page arrives.
        return new MultiTypeAdapter(R.layout.re_fanli_item, 8, new ArrayList());
    }

    @Override
    public final void httpRequestData(int pageIndex) {
        // Covers a request made before any bean was assigned, which would otherwise throw on the
        // field reads below.
        if (null == searchBean) searchBean = new PostSearchBean();

        // Unset filter fields go into the map as null, since HashMap allows null values. page_size
        // is fixed at 20, so page 3 asks for entries 41 to 60.
        Map<String, Object> params = new HashMap<>();
        params.put("order_number", searchBean.order_ddh);
        params.put("start_time", searchBean.start_time);
        params.put("end_time", searchBean.end_time);
        params.put("time", searchBean.yue_time);
        params.put("page", pageIndex);
        params.put("page_size", 20);

        OKHttp.get( params,"https://www.shop.example//api/rebate/byMonth", new StringCallBack<HttpRoot<FanliYueRoot<FanliBean>>>(getContext()) {
            @Override
            public void onFinish() {
                // Loading is hidden from onFinish rather than only inside the success branch.
                hideLoading();
            }
            @Override
            public void onSuccessPerfect(Response<HttpRoot<FanliYueRoot<FanliBean>>> response) {
                XPageData<FanliBean> pageData = response.body().content.data;
                // Hands over the rows together with current_page and last_page; for example
                // current_page 2 with last_page 2 marks the final page.
                simpleRequestData(pageData.data, pageData.current_page, pageData.last_page);
                // After the rows are handed over, the listener gets the whole FanliYueRoot, not
                // only its page data, with flag 100.
                getListener().onCallback(100,response.body().content);
            }
        });
    }

}
