/*
 * Response handler for the password login request. It keeps the returned token, saves the account
 * and, when 记住密码 is ticked, the password. It then opens the salesman screen or the main screen by
 * the stored user's role. The loading view is hidden in onFinish whatever the outcome. The phone
 * and password it saves are the values captured when the handler was built, not the current form
 * contents.
 */
package com.daltaro.guoling.main.page_afront;

import android.content.Context;
import android.content.Intent;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.tools.SPUtils;
import com.lzy.okgo.model.Response;
import log.ToastUtils;

class LoginActivity$14 extends StringCallBack<HttpRoot<String>> {
    final LoginActivity this$0;
    final String val$finalPhone;
    final String val$finalPass;

    public LoginActivity$14(LoginActivity activity, Context context, String finalPhone, String finalPass) {
        super(context);
        this.this$0 = activity;
        this.val$finalPhone = finalPhone;
        this.val$finalPass = finalPass;
    }

    public void onFinish() {
        this.this$0.hideLoadingView();
    }

    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ToastUtils.show(response.body().message);
    }

    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        UserStore.saveToken(response.body().content);
        // With the box unticked, Pass is saved as an empty string. LoginActivity.initView then
        // restores neither field, because it needs both to be non-empty.
        SPUtils.put(this.this$0, "Account", this.val$finalPhone);
        // The password is kept only for 记住密码, which fills the login form with it.
        SPUtils.put(this.this$0, "Pass", this.this$0.rememberCheckBox.isChecked() ? this.val$finalPass : "");
        if (UserStore.isSalesman()) {
            this.this$0.startActivity(new Intent(this.this$0, YwyActivity.class));
        } else {
            // Only this branch sets show_login_pop; the salesman path leaves it as it was.
            SPUtils.put(this.this$0, "show_login_pop", "ok");
            MainActivity.start(this.this$0, 0, 0);
        }

    }

    /**
     * Errors produce no toast here; only onFinish hides the loading view.
     */
    public void onError(Response<HttpRoot<String>> response) {
    }
}
