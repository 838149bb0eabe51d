/*
 * Debounced click handler shared by the login screen's buttons, with mode choosing the action.
 * Mode 0 requests an SMS code, 1 logs in by password or by code depending on currentTab, and 2
 * starts WeChat authorization. Modes 3 and 4 open the forgot-password and registration screens,
 * and any other value opens RegisterYwyActivity. It reads the inputs, the agreement checkbox and
 * currentTab straight from the held LoginActivity, shows its loading view before each request, and
 * hands replies to the LoginActivity$14, $15 and $16 callbacks. A failed check only shows a toast
 * and sends nothing.
 */
package com.daltaro.guoling.main.page_afront;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util2.AppUtils;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.main.page_afront.register.Register1Activity;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.RegisterYwyActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import log.ToastUtils;
import util.EditTextUtil;

import java.util.HashMap;

public final class LoginClickListener extends DebouncedClickListener {
    // Selects the login screen action: send code, login, WeChat login or navigation
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (mode){
            case 0:
                LoginActivity loginActivity = this.activity;
                // An empty phone field stops here, and the next check accepts only exactly 11
                // characters. The length is taken from the raw text, before the trim used when
                // building the request.
                if (TextUtils.isEmpty(loginActivity.accountInput.getText())){
                    ToastUtils.showToast("请填写手机号码");
                }
                else if (loginActivity.accountInput.getText().length()!=11){
                    ToastUtils.showToast("请填写正确的手机号码");
                }
                else {
                    loginActivity.showLoadingView();
                    HashMap map = new HashMap<>();
                    map.put("mobile", loginActivity.accountInput.getText().toString().trim());
                    map.put("type", 4);
                    OKHttp.postSms(map, "https://www.service.example//api/user/common/sendSms", new LoginActivity$15(loginActivity, loginActivity));
                }
                break;
            case 1:
                LoginActivity loginActivity2 = this.activity;
                AppUtils.hideActivitySoftInput(loginActivity2);
                // Both fields are read once here. On tab 1 the password field holds the SMS code
                // instead of a password.
                String accountText = EditTextUtil.getText(loginActivity2.accountInput);
                String passwordText = EditTextUtil.getText(loginActivity2.passwordInput);
                // Tab 0 is account and password login. Each failed check returns from the whole
                // handler, so the tab 1 block below is skipped as well.
                if (loginActivity2.currentTab == 0){
                    if (TextUtils.isEmpty(accountText)) {
                        ToastUtils.showToast("请输入账户");
                        return;
                    }
                    if (TextUtils.isEmpty(passwordText)) {
                        ToastUtils.showToast("请输入密码");
                        return;
                    }
                    if (!loginActivity2.agreeCheckBox.isChecked()) {
                        ToastUtils.showToast("请认真阅读用户协议");
                        return;
                    }
                    // All spaces are removed, not only leading and trailing ones, so "a b c"
                    // becomes "abc".
                    String username = accountText.replaceAll(" ", "");
                    String password = passwordText.replaceAll(" ", "");
                    loginActivity2.showLoadingView();
                    HashMap params = new HashMap();
                    params.put("username", username);
                    params.put("password", password);
                    // Username and password are also handed to the LoginActivity$14 callback,
                    // while the code-login callback below receives only the activity.
                    OKHttp.post(params, "https://www.service.example//api/user/login/userLogin", new LoginActivity$14(loginActivity2, loginActivity2, username, password));
                }
                // Tab 1 is phone and SMS code login, with the code taken from the same
                // passwordInput view.
                if (loginActivity2.currentTab == 1) {
                    if (TextUtils.isEmpty(accountText)) {
                        ToastUtils.showToast("请输入手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(passwordText)) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    if (!loginActivity2.agreeCheckBox.isChecked()) {
                        ToastUtils.showToast("请认真阅读用户协议");
                        return;
                    }
                    String mobile = accountText.replaceAll(" ", "");
                    String code = passwordText.replaceAll(" ", "");
                    loginActivity2.showLoadingView();
                    loginActivity2.showLoadingView();
                    HashMap codeParams = new HashMap();
                    codeParams.put("mobile", mobile);
                    codeParams.put("code", code);
                    // channel is fixed at 1 for code login, while the password request sends no
                    // channel.
                    codeParams.put("channel", 1);
                    OKHttp.post(codeParams, "https://www.service.example//api/user/login/codeLogin", new LoginActivity$16(loginActivity2, loginActivity2));
                }
                break;
            case 2:
                LoginActivity loginActivity3 = this.activity;
                AppUtils.hideActivitySoftInput(loginActivity3);
                // WeChat login still requires the agreement box but needs no account input.
                if (!loginActivity3.agreeCheckBox.isChecked()) {
                    ToastUtils.showToast("请认真阅读用户协议");
                    return;
                }
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(loginActivity3, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                // sendReq only hands the authorization request to the WeChat SDK, and nothing in
                // this handler waits for its result.
                iwxapi.sendReq(req);
                break;
            case 3:
                LoginActivity loginActivity4 = this.activity;
                int i = ForgetActivity.DEFAULT_TYPE;
                // Navigation modes pass no extras and open the screen with a bare Intent.
                loginActivity4.startActivity(new Intent(loginActivity4, ForgetActivity.class));
                break;
            case 4:
                LoginActivity loginActivity5 = this.activity;
                int i2 = Register1Activity.defaultValue;
                loginActivity5.startActivity(new Intent(loginActivity5, Register1Activity.class));
                break;
            // Every mode other than 0 to 4 lands here.
            default:
                LoginActivity loginActivity6 = this.activity;
                int i3 = RegisterYwyActivity.DEFAULT_VALUE;
                loginActivity6.startActivity(new Intent(loginActivity6, RegisterYwyActivity.class));
                break;
        }
    }
}
