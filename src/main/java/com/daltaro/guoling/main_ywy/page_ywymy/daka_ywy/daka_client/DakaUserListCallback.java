/*
 * Handles one page of the customer list request: it hides the list's loading state when the
 * request ends, and on success passes the page's items and page numbers to the list view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.ywy.DakaUserBean;
import com.lzy.okgo.model.Response;

class DakaUserListCallback extends StringCallBack<HttpRoot<XPageData<DakaUserBean>>> {

    final DakaUserListView listView;

    public DakaUserListCallback(DakaUserListView listView, Context context) {
        super(context);
        this.listView = listView;
    }

    @Override
    public void onFinish() {
        // Hiding happens here rather than in onSuccessPerfect, so it does not depend on the
        // request succeeding.
        listView.hideLoading();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageData<DakaUserBean>>> response) {
        // Passes the page of customers to the list, with its current and last page.
        listView.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
    }
}
