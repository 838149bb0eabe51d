/*
 * Handles the response to the feedback post: onFinish hides the activity's loading view, and a
 * success shows a popup whose button finishes the activity through PopupCloseListener.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

class FeedbackSubmitCallback extends StringCallBack<HttpRoot<String>> {
    /**
     * Package-visible so that PopupCloseListener can reach the activity and finish it.
     */
    final NewFeedbackActivity activity;

    public FeedbackSubmitCallback(NewFeedbackActivity activity, Context instance) {
        super(instance);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        new XXPopup(this.activity, "反馈发送成功", new PopupCloseListener(this)).show();
    }
}
