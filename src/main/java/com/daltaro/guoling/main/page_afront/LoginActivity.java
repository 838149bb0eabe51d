/*
 * Login screen with two tabs, username login and phone login, plus a remember-password box,
 * agreement links, and buttons for code login, wx, forgotten password and the two registrations.
 * initCreate builds the tab entries and calls VersionManager.checkVersion. initView then finds the
 * views, feeds those entries to the tab layout, and fills the account and password from the
 * launching intent or from saved preferences. Clicks go to LoginClickListener and
 * LoginPasswordToggleListener by a type number. The LoginActivity$14 and $15 handlers read
 * rememberCheckBox and set codeTimer through the public fields.
 */
package com.daltaro.guoling.main.page_afront;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.UpdateDialogCallback;

import app.map.PeriodicTask;
import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.call.JSONTools;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.manage.VersionManager;
import com.lornelio.xbase.tools.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import listeners.checked.CheckedChangeListener;

import java.util.ArrayList;

public class LoginActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    public ArrayList<CustomTabEntity> tabEntries;
    public ArrayList<String> tabTitles;
    public CommonTabLayout tabLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    public boolean agreed;
    public CheckBox agreeCheckBox;
    public CheckBox rememberCheckBox;

    public TextView fastLoginText;
    public TextView loginButton;
    public ImageView scanButton;

    public LinearLayout loginButtonsLayout;

    public ImageView wechatButton;
    public TextView forgetPasswordText;
    public EditText accountInput;
    public EditText passwordInput;
    public TextView registerText;
    public TextView registerYwyText;
    public TextView agreementText;
    public ImageView closeButton;
    public LinearLayout agreementLayout;
    /**
     * Null until a code request succeeds; LoginActivity$15 then replaces it with a started timer.
     */
    public PayCountDownTimer codeTimer;
    public int currentTab = 0;

    /**
     * With type 1, the saved User preference is overwritten with the JSON of a new XUserBean, and
     * the page starts as the root of a fresh task. Any other type just opens the page over the
     * current screens.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        if (type == 1) {
            // clear the stored user before showing the login page in a new task
            XUserBean xUserBean = new XUserBean();
            String user = JSONTools.toJSON(xUserBean);
            SPUtils.put(MyApp.instance, "User", user);
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so back
            // cannot return to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void initCreate(Bundle bunde) {
        super.initCreate(bunde);
        Intent intent = getIntent();
        int wxcode = intent.getIntExtra("type", 0);
        // The same type 1 also makes AppManager finish its tracked activities, with this one
        // passed in.
        if (wxcode == 1) {
            AppManager.getInstance().finishAllActivity(this);
        }
        VersionManager.INSTANCE.checkVersion(1, new UpdateDialogCallback(this, 1));

        // The entries must exist before initView hands them to setTabData, so this relies on
        // initCreate running first. One LoginTabEntity is made per title, indexed 0 and 1.
        tabEntries = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("用户名登录");
        tabTitles.add("手机号登录");
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntries.add(new LoginTabEntity(this, i));
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabLayout.setOnTabSelectListener(new PeriodicTask(this, 4));

        fastLoginText.setOnClickListener(new LoginClickListener(this, 0));
        forgetPasswordText.setOnClickListener(new LoginClickListener(this, 3));
        registerText.setOnClickListener(new LoginClickListener(this, 4));
        registerYwyText.setOnClickListener(new LoginClickListener(this, 5));
        loginButton.setOnClickListener(new LoginClickListener(this, 1));
        wechatButton.setOnClickListener(new LoginClickListener(this, 2));
        // The scan and close icons share LoginPasswordToggleListener, told apart by 0 and 1.
        scanButton.setOnClickListener(new LoginPasswordToggleListener(this, 0));
        closeButton.setOnClickListener(new LoginPasswordToggleListener(this, 1));

        rememberCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        fastLoginText = findViewById(R.id.login_fscode);

        loginButtonsLayout = findViewById(R.id.login_lbut);
        accountInput = findViewById(R.id.login_phone);
        passwordInput = findViewById(R.id.login_pass);
        loginButton = findViewById(R.id.login_ok);
        scanButton = findViewById(R.id.login_scan);
        wechatButton = findViewById(R.id.login_wx);
        forgetPasswordText = findViewById(R.id.login_forgetpsd);
        registerText = findViewById(R.id.login_register);
        registerYwyText = findViewById(R.id.login_register_ywy);


        agreementText = findViewById(R.id.login_info);
        closeButton = findViewById(R.id.login_close);
        agreementLayout = findViewById(R.id.checkbox_mm_lyout);
        agreeCheckBox = findViewById(R.id.checkbox);
        rememberCheckBox = findViewById(R.id.checkbox_mm);


        tabLayout = (CommonTabLayout) findViewById(R.id.simple_common_tab);
        tabLayout.setTabData(tabEntries);
        tabLayout.setCurrentTab(0);

        Intent intent = getIntent();
        fillAccount(intent);

        // Saved credentials are consulted only if the intent left either box empty. The remember
        // box then mirrors the saved remember flag, and both boxes are overwritten only when that
        // flag is 1 and both saved values are non-empty.
        if (TextUtils.isEmpty(accountInput.getText()) || TextUtils.isEmpty(passwordInput.getText())) {
            int isRemember = (int) SPUtils.get(this, "remember", 0);
            rememberCheckBox.setChecked(isRemember == 1);
            if (isRemember == 1) {
                String Account = (String) SPUtils.get(this, "Account", "");
                String Pass = (String) SPUtils.get(this, "Pass", "");
                if (!TextUtils.isEmpty(Account) && !TextUtils.isEmpty(Pass)) {
                    accountInput.setText(Account);
                    passwordInput.setText(Pass);
                }
            }
        }
        // Offsets count characters. The first 《 is at index 6 and each end is exclusive, so 6..12
        // covers 《用户协议》 and 13..19 covers 《隐私政策》, skipping the 、 at 12. Any change to the text
        // means recounting these offsets.
        SpannableString spannableString = new SpannableString("已阅读并同意《用户协议》、《隐私政策》");
        spannableString.setSpan(new LoginAgreementClickListener(this, 0), 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LoginAgreementClickListener(this, 1), 13, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        // LinkMovementMethod is what lets a TextView pass taps to the clickable spans in its text.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills both boxes only when the intent carries both acc and pass non-empty; one without the
     * other changes nothing. The view null checks cover a call made before initView has found the
     * boxes.
     */
    public final void fillAccount(Intent intent) {
        if (intent == null) return;
        String acc = intent.getStringExtra("acc");
        String pass = intent.getStringExtra("pass");

        if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(pass)) {
            if (accountInput != null) accountInput.setText(acc);
            if (passwordInput != null) passwordInput.setText(pass);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one the activity
        // was created with.
        setIntent(intent);
        fillAccount(intent);
    }

}
