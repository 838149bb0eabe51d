/*
 * Screen for resetting a forgotten password. It finds its five inputs, two action buttons and two
 * eye icons in the layout, then hands their clicks to ForgetClickListener and
 * PasswordToggleListener, which read and write the public fields directly. When a user is already
 * logged in, the stored username is put into the username box. The countdown timer and the two
 * visibility flags are left for those listeners to set; nothing here touches them.
 */
package com.daltaro.guoling.main.page_afront;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.manage.UserStore;

public class ForgetActivity  extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;


    public EditText usernameInput;
    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public TextView sendCodeButton;
    public TextView submitButton;
    public ImageView passwordToggle;
    public ImageView confirmPasswordToggle;
    
    /**
     * Stays null until a code request succeeds, when ForgetClickListener creates and starts a new
     * one.
     */
    public PayCountDownTimer codeTimer;

    public boolean passwordVisible;
    public boolean confirmPasswordVisible;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public final void initCreate(Bundle bunde) {
        super.initCreate(bunde);
        setTitleText("重置密码");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 0 submits the reset; any other type, here 1, asks for an SMS code.
        submitButton.setOnClickListener(new ForgetClickListener(this,0));
        sendCodeButton.setOnClickListener(new ForgetClickListener(this,1));
        passwordToggle.setOnClickListener(new PasswordToggleListener(this,0));
        confirmPasswordToggle.setOnClickListener(new PasswordToggleListener(this,1));
    }

    @Override
    public final void initView() {
        super.initView();
        usernameInput = findViewById(R.id.forg_name);
        phoneInput = findViewById(R.id.forg_phone);
        codeInput = findViewById(R.id.forg_code);
        passwordInput = findViewById(R.id.forg_pass);
        confirmPasswordInput = findViewById(R.id.forg_cfpass);
        sendCodeButton = findViewById(R.id.forg_fscode);
        submitButton = findViewById(R.id.forg_ok);
        passwordToggle = findViewById(R.id.forg_passyj);
        confirmPasswordToggle = findViewById(R.id.forg_cfpassyj);

        // Prefills only for a logged-in user with a non-empty username; otherwise the box keeps
        // what the layout gives it.
        if (UserStore.isLoggedIn()) {
            if (!TextUtils.isEmpty(UserStore.getUser().user_info.username)){
                usernameInput.setText(UserStore.getUser().user_info.username);
                usernameInput.setClickable(false);
            }
        }
    }

}
