/*
 * Click handler for the login screen. Mode 0 flips the password field between masked and plain
 * text and swaps the eye icon, and any other mode calls onBackPressed on the held LoginActivity.
 */
package com.daltaro.guoling.main.page_afront;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.daltaro.guoling.R;

public final class LoginPasswordToggleListener implements View.OnClickListener {
    // 0 toggles password visibility, any other value navigates back
    public final int mode;
    public final LoginActivity activity;

    public LoginPasswordToggleListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                LoginActivity loginActivity = this.activity;
                // The activity's agreed flag serves here as the shown-password state. When it is
                // true the text is visible, so this branch masks it, and the flag is inverted
                // after either branch.
                if (loginActivity.agreed) {
                    loginActivity.scanButton.setImageResource(R.drawable.icon_login_psd_unscan);
                    loginActivity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText = loginActivity.passwordInput;
                    // The selection is set to the text length so the cursor stays at the end after
                    // the transformation changes.
                    editText.setSelection(editText.getText().length());
                } else {
                    loginActivity.scanButton.setImageResource(R.drawable.icon_login_psd_scan);
                    loginActivity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText2 = loginActivity.passwordInput;
                    editText2.setSelection(editText2.getText().length());
                }
                // Inverting after the branch keeps the flag in step with what the next click must
                // undo.
                loginActivity.agreed = !loginActivity.agreed;
                break;
            default:
                this.activity.onBackPressed();
                break;

        }
    }
}
