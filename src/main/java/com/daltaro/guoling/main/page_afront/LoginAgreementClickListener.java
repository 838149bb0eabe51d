/*
 * Clickable span for the login screen's agreement text. Mode 0 opens the user agreement page and
 * any other mode opens the privacy policy page, each in CommonWebActivity with its Chinese title,
 * launched from the held LoginActivity.
 */
package com.daltaro.guoling.main.page_afront;

import android.view.View;

import com.daltaro.guoling.tools.NoUnderlineClickableSpan;
import com.daltaro.guoling.web.CommonWebActivity;

public final class LoginAgreementClickListener extends NoUnderlineClickableSpan {
    // 0 opens the user agreement, any other value the privacy policy
    public final int mode;
    public final LoginActivity activity;

    /**
     * Create one instance per link, passing 0 for the agreement and any other value for the
     * privacy policy.
     */
    public LoginAgreementClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                LoginActivity loginActivity = this.activity;
                CommonWebActivity.openUrlWithTitle(loginActivity, "用户协议", "https://appweb.service.example/#/agreement");
                break;
            default:
                LoginActivity loginActivity2 = this.activity;
                CommonWebActivity.openUrlWithTitle(loginActivity2, "隐私政策", "https://appweb.service.example/#/Privacy");
                break;
        }
    }
}
