/*
 * First registration screen that collects phone, SMS code and password and shows an agreement line
 * whose two bracketed titles are tappable links. initView finds the views and builds the agreement
 * text with its spans. initListener gives the register, send-code and back controls a
 * Register1ClickListener distinguished by an int type. That listener reads the input fields
 * straight from this activity, while the scan image gets its own click router.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;

public class Register1Activity extends BaseXActivity {

    public static final int defaultValue = 0;
    public       TextView        registerButton;
    public       LinearLayout    backLayout;
    public       EditText        phoneInput;
    public       EditText        passwordInput;
    public       EditText        codeInput;
    public       TextView        sendCodeButton;
    public       TextView        infoText;
    public       ImageView       scanImage;
    public       CheckBox        agreeCheckBox;
    /**
     * Countdown started by Register1ClickListener after an SMS is sent successfully; a new one is
     * created on each successful send.
     */
    public       PayCountDownTimer verifyTimer;
    public       boolean         timerRunning;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册");
        getIntent().getStringExtra("wxcode");
    }

    @Override
    public final void initListener() {

        super.initListener();

        // Types 0, 1 and 2 select the register, send-code and back-to-login branches in
        // Register1ClickListener.
        registerButton.setOnClickListener(new Register1ClickListener(this,0));
        sendCodeButton.setOnClickListener(new Register1ClickListener(this,1));
        scanImage.setOnClickListener(new androidx.appcompat.app.ViewClickRouter(this, 3));
        backLayout.setOnClickListener(new Register1ClickListener(this,2));


    }
    @Override
    public final void initView() {
        super.initView();

        registerButton = (TextView) findViewById(R.id.register_ok);
        backLayout = (LinearLayout) findViewById(R.id.register_back);
        phoneInput = (EditText) findViewById(R.id.register_phone);
        passwordInput = (EditText) findViewById(R.id.register_pass);
        codeInput = (EditText) findViewById(R.id.register_code);
        sendCodeButton = (TextView) findViewById(R.id.register_fscode);
        infoText = (TextView) findViewById(R.id.register_info);
        scanImage = (ImageView) findViewById(R.id.register_scan);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
        // The spans below use fixed character offsets into this text. 6 to 12 covers the first
        // bracketed title 《用户协议》 (indices 6 to 11), and 13 to 19 covers 《隐私政策》, skipping the
        // separator at index 12. Changing the wording means recomputing these offsets.
        SpannableString spannableString = new SpannableString("已阅读并同意《用户协议》、《隐私政策》");
        // The clickable span with type 0 opens the user agreement page; type 1 on the next line
        // opens the privacy page.
        spannableString.setSpan(new Register1LinkClickListener(this,0),6,12,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Register1LinkClickListener(this,1),13,19,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)),6,12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)),13,19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        infoText.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_1;
    }


}
