/*
 * Clickable span for the agreement text in Register1Activity. Type 0 opens the user agreement page
 * and any other type opens the privacy page, each in CommonWebActivity with a matching title. The
 * span's look comes from NoUnderlineClickableSpan.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.view.View;

import com.daltaro.guoling.tools.NoUnderlineClickableSpan;
import com.daltaro.guoling.web.CommonWebActivity;

public final class Register1LinkClickListener extends NoUnderlineClickableSpan {

    public final int type;
    public final Register1Activity activity;

    public Register1LinkClickListener(Register1Activity register1Activity, int type) {
        super();
        this.type = type;
        this.activity = register1Activity;

    }

    @Override
    public final void onClick(View view) {
        Register1Activity activity = this.activity;
        switch (this.type) {
            case 0:
                String agreement = "https://appweb.mall.example/#/agreement";

                CommonWebActivity.openUrlWithTitle(activity, "用户协议", agreement);
                return;
            // Type 1, and any value other than 0, opens the privacy page.
            default:
                String privacy = "https://appweb.mall.example/#/Privacy";
                CommonWebActivity.openUrlWithTitle(activity, "隐私政策", privacy);
        }
    }
}
