/*
 * Links the image upload to the submit request. If the upload fails, it only hides the loading
 * view. When the upload finishes, it puts the returned image list into the PostDaka, serialises it
 * to JSON and posts it with a DakaSubmitCallback, which hides the loading view when the post ends.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.XXImageUploadHelper;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.ywy.PostDaka;

import java.util.List;

public final class DakaUploadListener implements XXImageUploadHelper.OnGroupUploadListener {

    public final PostDaka daka;
    public final DakaActivity activity;

    public DakaUploadListener(DakaActivity activity, PostDaka daka) {
        this.activity = activity;
        this.daka = daka;
    }

    @Override
    public final void onError() {
        activity.hideLoadingView();
    }

    @Override
    public final void onFinish(List images) {
        daka.image = images;
        String json = JSONTools.toJSON(daka);
        // The callback gets the application instance as its context, while the activity is passed
        // separately for the form reset.
        OKHttp.post(json, "https://www.app-server.example//api/salesman/sign/create", new DakaSubmitCallback(activity, MyApp.instance));
    }
}
