/*
 * One debounced click handler class serves both registration pages, and clickType picks the
 * action. Type 0 sends the SMS code, 1 validates and submits the registration, and 2 goes to
 * login. Any other value (3 from RegisterYwyEndActivity) opens login with the new account's phone
 * and password. Each case casts activity to the page type it expects, so a clickType paired with
 * the wrong activity throws ClassCastException. Submission continues asynchronously through
 * XXImageUploadHelper and ImageUploadListener.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.register_ywy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.XXImageUploadHelper;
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
import java.util.List;

public final class RegisterClickListener extends DebouncedClickListener {

    /**
     * Fixed at construction; see the switch in onNoDoubleClick for the meaning of each value.
     */
    public final int clickType;
    public final BaseXActivity activity;

    public RegisterClickListener(BaseXActivity activity,int clickType){
        super();
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (clickType){
            case 0:{
                RegisterYwyActivity page = (RegisterYwyActivity) activity;
                String phone = EditTextUtil.getText(page.phoneEdit);

                // Only emptiness and an exact length of 11 are checked; a 10-character entry is
                // rejected, while 11 characters of any kind pass.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请填写手机号码");
                } else if (phone.length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                } else {
                    // The loading view is shown before the request and hidden in onFinish, whether
                    // or not the send succeeded.
                    page.showLoadingView();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobile", phone);
                    params.put("type", 1);

                    OKHttp.postSms(params, "https://api.sample-store.example//api/user/common/sendSms", new StringCallBack<HttpRoot<Object>>(page) {
                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                            // The timer starts only after the server accepts the send. Each
                            // successful send stores a new timer in page.smsCodeTimer.
                            page.smsCodeTimer = new PayCountDownTimer(page);
                            page.smsCodeTimer.start();
                            ToastUtils.show("发送成功");
                        }

                        @Override
                        public void onFinish() {
                            page.hideLoadingView();
                        }
                    });
                }
                break;
            }

            // 2. 提交注册
            case 1:{
                RegisterYwyActivity page = (RegisterYwyActivity) activity;
                // The keyboard is hidden on every submit tap, even when validation then fails.
                AppUtils.hideActivitySoftInput(page);

                String name = EditTextUtil.getText(page.nameEdit);
                String phone = EditTextUtil.getText(page.phoneEdit);
                String code = EditTextUtil.getText(page.codeEdit);
                String password = EditTextUtil.getText(page.passwordEdit);
                String tjmony = EditTextUtil.getText(page.inviteCodeEdit);
                String idcard = EditTextUtil.getText(page.idCardEdit);

                // Checks run in form order and stop at the first problem, so only one message
                // shows per tap. The agreement checkbox is checked last.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入业务员姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请设置密码");
                } else if (TextUtils.isEmpty(tjmony)) {
                    ToastUtils.show("请输入推荐码");
                } else if (TextUtils.isEmpty(idcard)) {
                    ToastUtils.show("请输入身份证号码");
                } else if (!page.agreeCheckBox.isChecked()) {
                    ToastUtils.show("请查看业务员注册协议");
                } else {
                    List<String> imagePathList = page.imageSelectView.getImagePathList();
                    // The image selector is capped at two (setMaxSelect), so passing this check
                    // means exactly a front and a back photo.
                    if (imagePathList.size() < 2) {
                        ToastUtils.show("请上传身份证正反面照片");
                    } else {
                        page.showLoadingView();
                        // The loading view stays up until ImageUploadListener hides it, on upload
                        // error or when the registration request finishes.
                        XXImageUploadHelper.uploadSingle(imagePathList, new ImageUploadListener(page));
                    }
                }
                break;
            }

            // 3. 跳转登录页
            case 2:{
                RegisterYwyActivity page = (RegisterYwyActivity) activity;
                LoginActivity.start(page, 1);
                page.finish();
                break;
            }

            // Any clickType other than 0 to 2 lands here. The page's phone and password come from
            // the "phone" and "pass" extras that ImageUploadListener put in the intent.
            default:{
                RegisterYwyEndActivity page = (RegisterYwyEndActivity) activity;
                // 跳转到登录页并传入账号密码
                Intent intent = new Intent(page, LoginActivity.class);
                intent.putExtra("acc", page.phone);
                intent.putExtra("pass", page.password);
                page.startActivity(intent);
                page.finish();
            }

        }
    }
}
