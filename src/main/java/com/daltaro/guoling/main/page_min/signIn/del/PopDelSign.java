/*
 * Popup that shows a formatted price: the init values given to the constructor reach
 * iniCreateData, which keeps the first one as the price, and initView later formats it with
 * PriceFormatter and sends taps on the sign image to a ClickDispatcher with code 24.
 */
package com.daltaro.guoling.main.page_min.signIn.del;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import animation.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.tools.PriceFormatter;

public class PopDelSign extends BaseXPopup {

    public String price;
    public PopDelSign(Context context, int popupAnimation, Object[] iniValue) {
        super(context, popupAnimation, iniValue);
    }


    @Override
    public void iniCreateData(Object... iniValue) {
        super.iniCreateData(iniValue);
        // Casts element 0 to String, so iniValue needs at least one element that is a String or
        // null; initView reads this field, so it relies on this having run first.
        price= (String) iniValue[0];
    }

    @Override
    public int getLayoutId() {
        return  R.layout.pop_sign_del;
    }
    @Override
    public void initView() {
        super.initView();
        TextView price_or=findViewById(R.id.sign_qiandao_price);
        price_or.setText(PriceFormatter.format(price));
        ImageView sign = findViewById(R.id.sign_qiandao);
        sign.setOnClickListener(new ClickDispatcher(this, 24));
    }
}
