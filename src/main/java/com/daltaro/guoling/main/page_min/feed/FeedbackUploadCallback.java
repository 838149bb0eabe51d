/*
 * Second stage of the image path: it receives the upload response, stores the returned list of
 * strings as the pending FeedPost's pictures, and then posts the feedback with a
 * FeedbackSubmitCallback, which takes over hiding the loading view.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.content.Context;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.FeedPost;
import com.lzy.okgo.model.Response;

import java.util.List;

class FeedbackUploadCallback extends StringCallBack<HttpRoot<List<String>>> {
    final FeedPost feedback;
    final NewFeedbackActivity activity;

    public FeedbackUploadCallback(NewFeedbackActivity activity, Context instance, FeedPost feedback) {
        super(instance);
        this.activity = activity;
        this.feedback = feedback;
    }

    @Override
    public void onError(Response<HttpRoot<List<String>>> response) {
        // A failed upload ends the chain, and no submit callback is created, so the loading view
        // must be hidden here.
        super.onError(response);
        this.activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
        // The strings are taken in the order the server returns them.
        this.feedback.picture = response.body().content;
        OKHttp.post(JSONTools.toJSON(this.feedback), "https://www.shop.example//api/user/info/addFeedback", new FeedbackSubmitCallback(this.activity, MyApp.instance));
    }
}
