/*
 * Salesman registration form collecting name, phone, SMS code, password, invite code, ID number,
 * two ID card photos and agreement consent. initListener wires the send-code, submit and login
 * buttons to RegisterClickListener with types 0, 1 and 2. The scan button and checkbox go to
 * routers with numeric codes instead. The public view fields are read directly by
 * RegisterClickListener and ImageUploadListener, so initView must have bound them before any click
 * arrives. showAgreementPop checks the name, phone and ID fields, then opens AgreementPop filled
 * with them; AgreeCheckListener ticks the checkbox from that popup.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.register_ywy;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ViewClickRouter;
import androidx.appcompat.widget.ViewTouchRouter;

import app.mapui.ClickDispatcher;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.XXImgSelectView;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.daltaro.guoling.tools.ClickListenerWrapper;
import res.ColorResUtils;
import log.ToastUtils;
import util.EditTextUtil;

public class RegisterYwyActivity extends BaseXActivity {

    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText codeEdit;
    public EditText passwordEdit;
    public EditText inviteCodeEdit;
    public EditText idCardEdit;
    public TextView sendCodeButton;
    public TextView agreementText;
    public TextView submitButton;
    public ImageView scanButton;
    public XXImgSelectView imageSelectView;
    public CheckBox agreeCheckBox;
    public View loginButton;

    /**
     * Null until the first successful SMS send, when RegisterClickListener assigns and starts a
     * new timer.
     */
    public PayCountDownTimer smsCodeTimer;
    public boolean isSubmitting = false;

    /**
     * Read by the code that opens this page; no extra is passed.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("业务员注册");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_ywy;
    }

    @Override
    public void initView() {
        super.initView();
        nameEdit = findViewById(R.id.reg_ywy_name);
        phoneEdit = findViewById(R.id.reg_ywy_phone);
        codeEdit = findViewById(R.id.reg_ywy_code);
        passwordEdit = findViewById(R.id.reg_ywy_pass);
        inviteCodeEdit = findViewById(R.id.reg_ywy_tjm);
        idCardEdit = findViewById(R.id.reg_ywy_sfz);
        sendCodeButton = findViewById(R.id.reg_ywy_fscode);
        agreementText = findViewById(R.id.reg_ywy_info);
        submitButton = findViewById(R.id.reg_ywy_ok);
        scanButton = findViewById(R.id.reg_ywy_scan);
        imageSelectView = findViewById(R.id.reg_ywy_img);
        agreeCheckBox = findViewById(R.id.reg_ywy_checkbox);
        loginButton = findViewById(R.id.reg_ywy_login);

        // Capped at two because submission needs exactly the front and back of the ID card.
        imageSelectView.setMaxSelect(2);

        String appName = "已阅读并同意《业务员注册协议》";
        // For this text, "《" is at index 6 and "》" at 14, so the span runs from 6 to 15 and covers
        // the whole bracketed title, brackets included.
        int startIndex = appName.indexOf("《");
        int endIndex = appName.indexOf("》") + 1;
        SpannableString spannableString = new SpannableString(appName);
        int color = ColorResUtils.getColor(this, R.color.C1);
        // Only the bracketed title is clickable; taps on the rest of the sentence do nothing.
        ClickListenerWrapper clickListenerWrapper = new ClickListenerWrapper(new ClickDispatcher(this,7));
        spannableString.setSpan(clickListenerWrapper, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanStart = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpanStart, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        // Without LinkMovementMethod the clickable span never receives taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        int transparentColor = ColorResUtils.getColor(this, android.R.color.transparent);
        // A transparent highlight stops the link from flashing a background colour when pressed.
        agreementText.setHighlightColor(transparentColor);
    }

    @Override
    public void initListener() {
        super.initListener();
        // These clickType values must match the cases in RegisterClickListener's switch.
        sendCodeButton.setOnClickListener(new RegisterClickListener(this,0));
        scanButton.setOnClickListener(new ViewClickRouter(this, 11));
        submitButton.setOnClickListener(new RegisterClickListener(this,1));
        loginButton.setOnClickListener(new RegisterClickListener(this,2));
        // The checkbox is handled through a touch listener rather than a click listener.
        agreeCheckBox.setOnTouchListener(new ViewTouchRouter(this, 1));
    }


    /**
     * Validates the three fields the agreement quotes, in the same order and with the same
     * messages as submission, and returns after the first empty one without opening the popup.
     */
    public void showAgreementPop() {
        String name = EditTextUtil.getText(nameEdit);
        String phone = EditTextUtil.getText(phoneEdit);
        String idCard = EditTextUtil.getText(idCardEdit);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入业务员姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show("请输入身份证号码");
            return;
        }

        // 2. 初始化 Pop，并传入占位符
        // "__________" 是用于临时显示的下划线占位符
        AgreementPop pop = new AgreementPop(this,2);
        pop.promoterName = "__________";
        pop.phoneNumber = "__________";
        pop.idCardNumber = "__________";

        // 3. 如果页面上这些框已经填了值，就把真实值覆盖进去
        if (!TextUtils.isEmpty(name)) pop.promoterName = name;
        if (!TextUtils.isEmpty(phone)) pop.phoneNumber = phone;
        if (!TextUtils.isEmpty(idCard)) pop.idCardNumber = idCard;

        // 4. 数据赋值后重新填充协议文本
        pop.fillAgreementText();
        // The listener is set before show, so the popup has it from the moment it appears.
        pop.setOnViewChangeListener(new AgreeCheckListener(this));
        pop.show();
    }
}
