/*
 * Click handler for ForgetActivity's two password fields. Mode 0 toggles the new password field
 * and any other mode toggles the confirmation field. Each toggle swaps the eye icon, switches the
 * field between PasswordTransformationMethod and HideReturnsTransformationMethod, and puts the
 * cursor back at the end of the text. It then inverts that field's visibility flag, so the flag
 * tracks what the next click will undo. The two fields keep separate flags, so toggling one never
 * changes the other.
 */
package com.daltaro.guoling.main.page_afront;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.daltaro.guoling.R;

public final class PasswordToggleListener implements View.OnClickListener {
    // 0 toggles visibility of passwordInput, any other value of confirmPasswordInput
    public final int mode;
    public final ForgetActivity activity;

    /**
     * Create one listener per toggle icon, passing 0 for the password field and any other value
     * for the confirmation field.
     */
    public PasswordToggleListener(ForgetActivity forgetActivity, int i) {
        this.mode = i;
        this.activity = forgetActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                ForgetActivity forgetActivity = this.activity;
                // When passwordVisible is true the password is currently shown as plain text, so this
                // branch masks it. The flag is flipped after either branch runs.
                if (forgetActivity.passwordVisible) {
                    // The unscan icon goes with the masked state and the scan icon with plain
                    // text.
                    forgetActivity.passwordToggle.setImageResource(R.drawable.icon_login_psd_unscan);
                    forgetActivity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText = forgetActivity.passwordInput;
                    // The selection is set to the text length so the cursor sits at the end, for
                    // example at index 6 for a six-character entry.
                    editText.setSelection(editText.getText().length());
                } else {
                    forgetActivity.passwordToggle.setImageResource(R.drawable.icon_login_psd_scan);
                    forgetActivity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText2 = forgetActivity.passwordInput;
                    editText2.setSelection(editText2.getText().length());
                }
                forgetActivity.passwordVisible = !forgetActivity.passwordVisible;
                break;
            default:
                ForgetActivity forgetActivity2 = this.activity;
                // Same toggle for the confirmation field, tracked by confirmPasswordVisible instead of passwordVisible.
                if (forgetActivity2.confirmPasswordVisible) {
                    forgetActivity2.confirmPasswordToggle.setImageResource(R.drawable.icon_login_psd_unscan);
                    forgetActivity2.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    EditText editText3 = forgetActivity2.confirmPasswordInput;
                    // As in the first branch, the cursor is moved to the end once the
                    // transformation has been switched.
                    editText3.setSelection(editText3.getText().length());
                } else {
                    forgetActivity2.confirmPasswordToggle.setImageResource(R.drawable.icon_login_psd_scan);
                    forgetActivity2.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    EditText editText4 = forgetActivity2.confirmPasswordInput;
                    editText4.setSelection(editText4.getText().length());
                }
                forgetActivity2.confirmPasswordVisible = !forgetActivity2.confirmPasswordVisible;
                break;
        }
    }
}
