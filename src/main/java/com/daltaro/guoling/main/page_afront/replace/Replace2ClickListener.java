/*
 * Handles the two buttons of the second phone-change step, chosen by kind. Kind 0 texts a code to
 * the typed new mobile and starts the activity's countdown. Any other kind sends the new mobile,
 * the stored user name and the code to the change request and, on code 200, opens the login
 * screen. Inputs are trimmed before both the empty check and the request, and the loading view
 * stays up until each request finishes.
 */
package com.daltaro.guoling.main.page_afront.replace;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import log.ToastUtils;

public final class Replace2ClickListener extends DebouncedClickListener {
    public final Replace2Activity activity;
    //0，发送验证码;1，完成
    public final int kind;

    public Replace2ClickListener(Replace2Activity passActivity, int passKind) {
        kind = passKind;
        activity = passActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (kind) {
            case 0:
                // Sending a code needs only the new number; an empty field stops here with a
                // toast.
                if (TextUtils.isEmpty(activity.phoneEdit.getText().toString().trim())) {
                    ToastUtils.show("请输入新手机号");
                } else {
                    activity.showLoadingView();
                    HashMap<String, Object> para = new HashMap<>();
                    // The code goes to the typed new number, not the old one used in the first
                    // step.
                    para.put("mobile", activity.phoneEdit.getText().toString().trim());
                    para.put("type", 3);
                    OKHttp.postSms(para, "https://www.service.example//api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                            // A fresh timer is stored on this activity after each successful send.
                            activity.countDownTimer = new PayCountDownTimer(activity, 4);
                            activity.countDownTimer.start();
                            ToastUtils.show("发送成功");
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<Object>> response) {
                            ToastUtils.show(response.body().message);
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }
                    });
                }
                break;
            default:
                // The checks run phone first, then code, so only the first missing field is
                // reported.
                if (TextUtils.isEmpty(activity.phoneEdit.getText().toString().trim())) {
                    ToastUtils.show("请输入新手机号");
                } else if (TextUtils.isEmpty(activity.codeEdit.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                } else {
                    activity.showLoadingView();
                    HashMap<String, Object> para = new HashMap<>();
                    para.put("mobile", activity.phoneEdit.getText().toString().trim());
                    // The user name comes from the stored user, so a logged-in user with user_info
                    // set is required here.
                    para.put("username", UserStore.getUser().user_info.username);
                    para.put("code", activity.codeEdit.getText().toString().trim());
                    // This request is a GET: the new mobile, user name and code go in its query.
                    OKHttp.get(para, "https://www.service.example//api/user/accountSecurity/mobileChange", new StringCallBack<HttpRoot<HashMap<String, String>>>(activity) {
                        @Override
                        public void onSuccess(Response<HttpRoot<HashMap<String, String>>> response) {
                            // Success is judged by the body code: 200 opens login with argument 1,
                            // and other codes show the message and keep this page.
                            if (response.body().code == 200) {
                                LoginActivity.start(activity, 1);
                            } else {
                                ToastUtils.show(response.body().message);
                            }
                        }

                        @Override
                        public void onError(Response<HttpRoot<HashMap<String, String>>> response) {
                            super.onError(response);
                            // A transport error closes this page after the base error handling.
                            activity.finish();
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }
                    });
                }
                break;
        }
    }
}
