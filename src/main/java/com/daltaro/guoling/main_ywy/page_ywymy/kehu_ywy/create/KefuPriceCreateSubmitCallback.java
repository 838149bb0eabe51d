/*
 * Handles the reply to the price create request. onSuccessPerfect shows a confirmation dialog
 * whose listener closes the form, and onSuccessOther toasts the server message. onFinish hides the
 * loading view shown before the post.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import log.ToastUtils;

class KefuPriceCreateSubmitCallback extends StringCallBack<HttpRoot<Object>> {
    final KefuPriceCreateActivity activity;

    public KefuPriceCreateSubmitCallback(KefuPriceCreateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        XXDialogPop dialogPop =new XXDialogPop(activity);
        dialogPop.setDialog("提交成功，请等待审核", "知道了", new KefuPriceCreateDialogListener(KefuPriceCreateSubmitCallback.this));
        // With auto hide turned off, the form is closed only through
        // KefuPriceCreateDialogListener's callback.
        dialogPop.setAutoHide(false);
        dialogPop.show();
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Object>> response) {
        ToastUtils.show(response.body().message);
    }
}
