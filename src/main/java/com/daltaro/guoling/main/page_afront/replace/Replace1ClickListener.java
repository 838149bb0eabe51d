/*
 * Handles the two buttons of the first phone-change step, chosen by kind. Kind 0 checks the typed
 * code against the current mobile and, on code 200, moves to the second step with that mobile. Any
 * other kind asks the server to text a code to the current mobile and starts the activity's
 * countdown. Both read the mobile the activity loaded earlier and keep the loading view up until
 * the request finishes.
 */
package com.daltaro.guoling.main.page_afront.replace;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import log.ToastUtils;

public final class Replace1ClickListener extends DebouncedClickListener {

    public final Replace1Activity activity;
    //0，下一步;,1，发送验证码
    public final int kind;

    public Replace1ClickListener(Replace1Activity passActivity, int passKind) {
        kind = passKind;
        activity = passActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (kind) {
            case 0:
                // An empty or whitespace-only code is rejected here, and no request is made.
                if (TextUtils.isEmpty(activity.codeEdit.getText().toString().trim())) {
                    ToastUtils.show("请填写验证码");
                } else {
                    activity.showLoadingView();
                    // The code is trimmed the same way it was checked, so spaces around it are not
                    // sent.
                    HashMap<String, Object> para = new HashMap<>();
                    para.put("mobile", activity.phone);
                    para.put("code", activity.codeEdit.getText().toString().trim());
                    para.put("type", 3);
                    // onSuccess is overridden here, so the body's code is checked directly: 200
                    // continues, and any other value shows the server message.
                    OKHttp.post(para, "https://www.service.example//api/user/common/verifySms", new StringCallBack<HttpRoot<Object>>(activity) {
                        @Override
                        public void onSuccess(Response<HttpRoot<Object>> response) {
                            if (response.body().code == 200) {
                                // The old mobile goes on as the "phone" extra, and this page is
                                // finished so back skips it.
                                Intent intent = new Intent(activity, Replace2Activity.class);
                                intent.putExtra("phone", activity.phone);
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                ToastUtils.show(response.body().message);
                            }
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }
                    });
                }
                break;
            // No local check comes before sending; the mobile is whatever the lookup stored.
            default:
                activity.showLoadingView();
                HashMap<String, Object> para = new HashMap<>();
                para.put("mobile", activity.phone);
                para.put("type", 3);
                OKHttp.postSms(para, "https://www.service.example//api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(activity) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                        // A fresh timer replaces any stored one after each successful send.
                        activity.countDownTimer = new PayCountDownTimer(activity, 3);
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
                break;
        }
    }
}
