/*
 * Debounced click handler shared by the sign-in card's buttons, where the code given at
 * construction picks the action: code 0 opens the sign-in web page through CommonWebActivity, and
 * any other code hides the card.
 */
package com.daltaro.guoling.main.page_min.signIn;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.web.CommonWebActivity;

public final class SignInClickListener extends DebouncedClickListener {
    public final int code;
    public final SignInView view;

    public SignInClickListener(SignInView view, int code) {
        super();
        this.code = code;
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (code) {
            case 0 -> {
                CommonWebActivity.openUrl(view.getContext(), "https://appweb.appserver.example/#/signIn");

            }
            default -> {
                view.hideView();
            }
        }
    }
}
