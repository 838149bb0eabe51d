/*
 * Click handler for Register1Activity whose int type picks the action. Type 0 validates the form
 * and verifies the SMS code with the server, 1 requests an SMS code, and any other value returns
 * to the login screen. Both network branches show the activity's loading view before posting and
 * hide it in onFinish. They read inputs directly from the activity's fields, and debouncing comes
 * from DebouncedClickListener calling onNoDoubleClick.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lzy.okgo.model.Response;

import app.util2.AppUtils;
import log.ToastUtils;
import util.EditTextUtil;

import java.util.HashMap;

public final class Register1ClickListener extends DebouncedClickListener {

    public final int type;
    public final Register1Activity activity;

    public Register1ClickListener(Register1Activity register1Activity, int type) {
        super();
        this.type = type;
        this.activity = register1Activity;

    }


    @Override
    public final void onNoDoubleClick(View view) {
        Register1Activity activity = this.activity;
        switch (this.type) {
            case 0:
                AppUtils.hideActivitySoftInput(activity);
                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // phone, phone length other than 11, empty code, empty password, unchecked
                // agreement. The length test counts the raw text, so spaces count toward the 11.
                if (TextUtils.isEmpty(activity.phoneInput.getText())) {
                    ToastUtils.show("请填写手机号码");
                } else if (activity.phoneInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                } else if (TextUtils.isEmpty(activity.codeInput.getText())) {
                    ToastUtils.show("请填验证码");
                } else if (TextUtils.isEmpty(activity.passwordInput.getText())) {
                    ToastUtils.show("请填密码");
                } else if (!activity.agreeCheckBox.isChecked()) {
                    ToastUtils.show("请认真阅读用户协议");
                } else {
                    activity.showLoadingView();
                    HashMap hashMap = new HashMap();
                    hashMap.put("mobile", activity.phoneInput.getText().toString().trim());
                    hashMap.put("code", activity.codeInput.getText().toString().trim());
                    // Only mobile, code and type are sent for verification. The password is not
                    // sent here; it is carried forward to the next screen instead.
                    hashMap.put("type", 1);

                    OKHttp.post(hashMap, "https://www.mall.example//api/user/common/verifySms", new StringCallBack<HttpRoot<Object>>(activity) {
                        @Override
                        public void onError(Response<HttpRoot<Object>> response) {
                            ToastUtils.show(response.getException().getMessage());
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccess(Response<HttpRoot<Object>> response) {
                            // A response code of 200 counts as success. Any other code shows the
                            // server's message and keeps the user on this screen.
                            if (response.body().code == 200) {
                                Register1Activity activity2 = activity;
                                // Phone and password are read again through EditTextUtil rather
                                // than reusing the trimmed values sent above.
                                String text = EditTextUtil.getText(activity2.phoneInput);
                                String text2 = EditTextUtil.getText(activity.passwordInput);
                                int i = Register2Activity.defaultValue;
                                Intent intent = new Intent(activity, Register2Activity.class);
                                intent.putExtra("phone", text);
                                intent.putExtra("pass", text2);
                                activity2.startActivity(intent);
                                // Finishing here removes the first step from the back stack, so
                                // going back from Register2Activity does not return to it.
                                activity.finish();
                                return;
                            }
                            ToastUtils.show(response.body().message);
                        }
                    });
                }
                return;
            case 1:
                AppUtils.hideActivitySoftInput(activity);
                // Same phone checks as the register branch, but code, password and agreement are
                // not required to request an SMS.
                if (TextUtils.isEmpty(activity.phoneInput.getText())) {
                    ToastUtils.show("请填写手机号码");
                } else if (activity.phoneInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                } else {
                    activity.showLoadingView();
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("mobile", activity.phoneInput.getText().toString().trim());
                    hashMap2.put("type", 1);
                    OKHttp.postSms(hashMap2, "https://www.mall.example//api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
                        @Override
                        public void onError(Response<HttpRoot<Object>> response) {
                            ToastUtils.show(response.getException().getMessage());
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccessOther(Response<HttpRoot<Object>> response) {
                            ToastUtils.show(response.body().message);
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                            // A new timer replaces any earlier one on the activity and is started
                            // before the success toast.
                            activity.verifyTimer = new PayCountDownTimer(activity, 2);
                            activity.verifyTimer.start();
                            ToastUtils.show("发送成功");
                        }
                    });
                }
                return;
            default:
                // Type 2, and any type other than 0 or 1, goes to the login screen.
                LoginActivity.start(activity, 1);
        }
    }
}
