/*
 * Handles the two buttons of the password-reset screen: submitting the reset and asking for an SMS
 * code. Both paths hide the keyboard, check the inputs held on ForgetActivity, and stop at the
 * first failing check with a toast. They then show the loading view, post a parameter map and hide
 * the loading view again in onFinish. A successful code request starts a fresh PayCountDownTimer
 * on the activity, and a successful reset closes the screen. Clicks arrive through
 * onNoDoubleClick, the hook DebouncedClickListener provides.
 */
package com.daltaro.guoling.main.page_afront;

import android.text.TextUtils;
import android.view.View;

import app.util2.AppUtils;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lzy.okgo.model.Response;
import log.ToastUtils;
import util.EditTextUtil;

import java.util.HashMap;
import java.util.Map;

public final class ForgetClickListener  extends DebouncedClickListener {

    public final ForgetActivity activity;
    /**
     * 0 means submit; every other value falls to the default branch and sends a code.
     */
    public final int type ;

    public ForgetClickListener(ForgetActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type){
            case 0:
                ok(activity);
                break;
            default:
                sendCode(activity);
                break;
        }
    }




    private void sendCode(ForgetActivity activity) {
        AppUtils.hideActivitySoftInput(activity);
        if (TextUtils.isEmpty(activity.phoneInput.getText().toString().trim())) {
            ToastUtils.show("请填写手机号码");
            return;
        }
        // The length is taken from the untrimmed text, so the box must hold exactly 11 characters
        // as typed, while the value sent is trimmed.
        if (activity.phoneInput.getText().length() != 11) {
            ToastUtils.show("请填写正确的手机号码");
            return;
        }
        activity.showLoadingView();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", activity.phoneInput.getText().toString().trim());
        params.put("type", 2);
        OKHttp.postSms(params, "https://www.service-host.example//api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
            @Override
            public void onFinish() {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                // Each success replaces codeTimer with a new timer built with 0; the login page
                // builds its own with 1.
                activity.codeTimer = new PayCountDownTimer(activity, 0);
                activity.codeTimer.start();
                ToastUtils.show("发送成功");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<Object>> response) {
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }

    private void ok(ForgetActivity activity) {
        AppUtils.hideActivitySoftInput(activity);
        if (TextUtils.isEmpty(activity.usernameInput.getText().toString().trim())) {
            ToastUtils.show("请填用户名");
            return;
        }
        if (TextUtils.isEmpty(activity.phoneInput.getText().toString().trim())) {
            ToastUtils.show("请填写手机号码");
            return;
        }
        if (activity.phoneInput.getText().length() != 11) {
            ToastUtils.show("请填写正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(activity.codeInput.getText().toString().trim())) {
            ToastUtils.show("请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(activity.passwordInput.getText().toString().trim())) {
            ToastUtils.show("请填新密码");
            return;
        }
        if (TextUtils.isEmpty(activity.confirmPasswordInput.getText().toString().trim())) {
            ToastUtils.show("请填再次填写密码");
            return;
        }
        // Runs only after both password boxes passed the emptiness checks; any difference between
        // them stops the request.
        if (!(EditTextUtil.getText(activity.passwordInput).equals(activity.confirmPasswordInput.getText().toString().trim()))) {
            ToastUtils.show("密码不一致");
            return;
        }
        activity.showLoadingView();
        Map<String, Object> params = new HashMap<>();
        params.put("username", activity.usernameInput.getText().toString().trim());
        params.put("mobile", activity.phoneInput.getText().toString().trim());
        params.put("code", activity.codeInput.getText().toString().trim());
        // Only the first password is sent; the confirmation serves only for the check above.
        params.put("password", activity.passwordInput.getText().toString().trim());
        OKHttp.post(params, "https://www.service-host.example//api/user/accountSecurity/verifyResetPassword", new StringCallBack<HttpRoot<Object>>(activity) {
            @Override
            public void onFinish() {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccess(Response<HttpRoot<Object>> response) {
                // Unlike sendCode, this request uses onSuccess and checks code 200 itself: 200
                // closes the screen, and anything else shows the server message and leaves the
                // form as it was.
                if (response.body().code == 200) {
                    ToastUtils.show("重置密码成功");
                    activity.finish();
                } else {
                    ToastUtils.show(response.body().message);
                }
            }

            @Override
            public void onError(Response<HttpRoot<Object>> response) {
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }
}
