/*
 * Response handler for the login page's SMS code request, mirroring the one on the reset screen.
 * The loading view is hidden in onFinish, and errors and non-success replies become toasts.
 * Success starts a new countdown in LoginActivity.codeTimer, built with 1 where the reset screen
 * uses 0.
 */
package com.daltaro.guoling.main.page_afront;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;
import log.ToastUtils;

class LoginActivity$15 extends StringCallBack<HttpRoot<Object>> {
    final LoginActivity this$0;

    public LoginActivity$15(LoginActivity activity, Context context) {
        super(context);
        this.this$0 = activity;
    }

    public void onError(Response<HttpRoot<Object>> response) {
        ToastUtils.show(response.getException().getMessage());
    }

    public void onFinish() {
        this.this$0.hideLoadingView();
    }

    public void onSuccessOther(Response<HttpRoot<Object>> response) {
        ToastUtils.show(response.body().message);
    }

    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        this.this$0.codeTimer = new PayCountDownTimer(this.this$0, 1);
        this.this$0.codeTimer.start();
        ToastUtils.show("发送成功");
    }
}
