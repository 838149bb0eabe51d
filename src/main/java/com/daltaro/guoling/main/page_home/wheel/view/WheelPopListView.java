/*
 * Paged list shown inside the wheel list popup. The base list group calls httpRequestData with a
 * page number, and the response's items and paging fields are passed to simpleRequestData, with
 * load-more enabled. Items use a multi-item adapter with code 15, and the empty view is a
 * clickable error layout.
 */
package com.daltaro.guoling.main.page_home.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adapter3.MultiItemAdapter;
import animation.ClickDispatcher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.wheel.WheMy;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

public class WheelPopListView extends BaseLitsViewGroup {

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final View setEmptyView() {
        return getErrorView();
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_wheel_pop_item, 15,
                new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildMy(page).submit(new RequestBack<ResponseData<XPageData<WheMy>>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageData<WheMy>> tResponseData) {
                // Only code 200 feeds the list; other codes, like failures, are dropped without
                // any call back into the base list.
                if (tResponseData.getCode() == 200) {
                    // Passes the page's items together with current_page and last_page so the base
                    // list can track paging.
                    simpleRequestData(tResponseData.getContent().data,
                            tResponseData.getContent().current_page,
                            tResponseData.getContent().last_page);
                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    private View getErrorView() {
        // A new error view is inflated on every call, with no parent, and its clicks go to a
        // dispatcher with code 19.
        View view = View.inflate(getContext(), R.layout.re_pop_wheel_error, null);
        view.setOnClickListener(new ClickDispatcher(this, 19));
        return view;
    }

    public WheelPopListView(Context context) {
        super(context);
    }

    public WheelPopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelPopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
