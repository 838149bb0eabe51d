/*
 * Handles the reply to the visit submit request. When the request ends it hides the activity's
 * loading view, and on success it shows a confirmation dialog and resets the customer, the note
 * and the images, so the next report starts empty.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.base.xxbase.XXImgSelectView;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class DakaSubmitCallback extends StringCallBack<HttpRoot<Object>> {

    final DakaActivity activity;

    public DakaSubmitCallback(DakaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        new XXDialogPop(activity).setDialog("位置上报成功").show();
        // With selectedClient cleared, the next submit fails validation until a customer is picked
        // again; location is kept, so no new fix is needed.
        activity.selectedClient = null;
        activity.clientText.setText("请选择拜访客户");
        activity.contentEdit.setText("");
        XXImgSelectView imageSelectView = activity.imageSelectView;
        if (imageSelectView != null) {
            // The image view is checked for null before its selection is replaced with an empty
            // list.
            imageSelectView.setImages(new ArrayList<>());
        }
    }
}
