/*
 * Handles the reply to the purchase request submission. On success it shows a confirmation popup
 * whose button finishes DemandAddActivity, and it hides the loading view when the request
 * finishes.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

class DemandSubmitCallback extends StringCallBack<HttpRoot<String>> {

    final DemandAddActivity activity;

    public DemandSubmitCallback(DemandAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        XXPopup popup = new XXPopup(activity, "求购信息发布成功", new DemandSuccessClickListener(this));
        popup.show();
    }

    @Override
    public void onFinish() {
        // Hides the loading view that the image upload path showed.
        activity.hideLoadingView();
    }
}
