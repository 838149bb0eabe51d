/*
 * Runs the second step of changing the bound phone. It shows fields for the new mobile and its
 * code and wires a send-code button and a finish button; their listener makes the requests.
 * countDownTimer is set by that listener when a code is sent.
 */
package com.daltaro.guoling.main.page_afront.replace;

import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;

public class Replace2Activity extends BaseXActivity {

    public TextView okButton;
    public TextView phoneEdit;
    public TextView sendCodeText;
    public TextView codeEdit;
    public PayCountDownTimer countDownTimer;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换绑手机");
        String code = getIntent().getStringExtra("code");
        String phone = getIntent().getStringExtra("phone");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_2;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Kind 0 sends a code to the new number and kind 1 submits the change.
        sendCodeText.setOnClickListener(new Replace2ClickListener(this, 0));
        okButton.setOnClickListener(new Replace2ClickListener(this, 1));
    }

    @Override
    public void initView() {
        super.initView();
        // The views are looked up here so the listeners attached in initListener find them
        // non-null.
        phoneEdit = findViewById(R.id.re2_phone);
        codeEdit = findViewById(R.id.re2_code);
        sendCodeText = findViewById(R.id.re2_fscode);
        okButton = findViewById(R.id.re2_ok);
    }
}
