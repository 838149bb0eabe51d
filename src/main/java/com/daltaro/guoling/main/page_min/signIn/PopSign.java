/*
 * Popup that inflates the sign layout and, once initView has built its views, sends taps on the
 * sign image to a ClickDispatcher bound to this popup with code 23.
 */
package com.daltaro.guoling.main.page_min.signIn;

import android.content.Context;
import android.widget.ImageView;

import animation.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

public class PopSign extends BaseXPopup {
    public PopSign(Context context, int popupAnimation) {
        super(context, popupAnimation);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.pop_sign;
    }
    @Override
    public void initView() {
        super.initView();
        ImageView sign = findViewById(R.id.sign_qiandao);
        sign.setOnClickListener(new ClickDispatcher(this, 23));
    }
}
