/*
 * Response handler for a login whose reply carries a token but which holds no account or password
 * values. On success it stores the token and routes by role the same way LoginActivity$14 does. It
 * writes no Account, Pass or show_login_pop preference. It overrides no onError, so failures get
 * StringCallBack's own handling.
 */
package com.daltaro.guoling.main.page_afront;

import android.content.Context;
import android.content.Intent;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;
import log.ToastUtils;

class LoginActivity$16 extends StringCallBack<HttpRoot<String>> {
    final LoginActivity this$0;

    public LoginActivity$16(LoginActivity activity, Context context) {
        super(context);
        this.this$0 = activity;
    }

    public void onFinish() {
        this.this$0.hideLoadingView();
    }

    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ToastUtils.show(response.body().message);
    }

    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        UserStore.saveToken(response.body().content);
        if (UserStore.isSalesman()) {
            this.this$0.startActivity(new Intent(this.this$0, YwyActivity.class));
        } else {
            MainActivity.start(this.this$0, 0, 0);
        }

    }
}
