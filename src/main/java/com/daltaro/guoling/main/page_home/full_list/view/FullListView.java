/*
 * Pages through the promotion list itself: httpRequestData asks the server for a page of
 * FullListBean rows with no other filter, and the result goes to the base list group, which
 * FullListAdapter renders. Loading is hidden on every reply, success or failure.
 */
package com.daltaro.guoling.main.page_home.full_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.FullListBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;


import java.util.ArrayList;

public class FullListView extends BaseLitsViewGroup {


    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildFullCombinationList(page).submit(new RequestBack<ResponseData<XPageData<FullListBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only clears loading; no message is shown.
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<FullListBean>> data) {
                hideLoading();
                if (data.getCode() == 200) {
                    // A code of 200 hands the rows, with current_page and last_page, to
                    // simpleRequestData; any other code shows the server's message as a long toast
                    // instead.
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new FullListAdapter(new ArrayList<>());
    }


    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
