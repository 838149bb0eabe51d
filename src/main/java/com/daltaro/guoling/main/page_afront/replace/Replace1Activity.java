/*
 * Runs the first step of changing the bound phone. It loads the current mobile from the server and
 * shows it, then wires two click listeners: one texts a code to that number and one checks the
 * entered code. The lookup's result is kept in phone, which the listener reads for both requests.
 * initListener relies on initView having found the buttons first.
 */
package com.daltaro.guoling.main.page_afront.replace;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.tools.CommonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import util.EditTextUtil;
import log.ToastUtils;

public class Replace1Activity extends BaseXActivity {

    public TextView okButton;
    public EditText codeEdit;
    /**
     * Current bound mobile. It is set only when the lookup succeeds and stays null until then.
     */
    public String phone;
    public TextView phoneText, sendCodeText;
    /**
     * Set by the send-code listener each time an SMS goes out.
     */
    public PayCountDownTimer countDownTimer;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换绑手机");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_1;
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view stays up until onFinish hides it when the request ends.
        showLoadingView();
        OKHttp.get("https://www.service.example//api/user/accountSecurity/findMobile", new StringCallBack<HttpRoot<HashMap<String, String>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, String>>> response) {
                // A missing content map or an empty mobile closes the page with a toast, because
                // the later steps need a number to send to.
                if (response.body().content != null)
                    if (!TextUtils.isEmpty(response.body().content.get("mobile"))) {
                        phone = response.body().content.get("mobile");
                        EditTextUtil.setAppendedText(new StringBuilder().append("已绑定的手机号: "), phone, phoneText);
                    } else {
                        ToastUtils.show("获取手机号失败");
                        finish();
                    }
                else {
                    ToastUtils.show("获取手机号失败");
                    finish();
                }
            }

            @Override
            public void onError(Response<HttpRoot<HashMap<String, String>>> response) {
                super.onError(response);
                // A failed lookup also closes the page, after the base error handling in super.
                finish();
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Kind 0 checks the entered code and kind 1 sends a code.
        okButton.setOnClickListener(new Replace1ClickListener(this, 0));
        sendCodeText.setOnClickListener(new Replace1ClickListener(this, 1));
    }

    @Override
    public void initView() {
        super.initView();
        okButton = findViewById(R.id.rep1_ok);
        phoneText = findViewById(R.id.re1_phone);
        sendCodeText = findViewById(R.id.re1_fscode);
        codeEdit = findViewById(R.id.re1_code);
        CommonUtils.attachInputWatcher(codeEdit);
    }
}
