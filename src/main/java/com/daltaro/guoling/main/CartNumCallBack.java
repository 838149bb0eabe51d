/*
 * Takes the cart count, which arrives as a string from the basket-count request, and passes it to
 * the MainActivity bottom bar. Start and failure are ignored, so a failed request leaves the bar's
 * count as it was.
 */
package com.daltaro.guoling.main;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class CartNumCallBack extends RequestBack<ResponseData<String>> {
    final MainActivity activity;

    public CartNumCallBack(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> shopCartNumData) {
        try {
            // For example, "3" sets the count to 3, while "3.0" or a null content makes parseInt
            // throw.
            int number = Integer.parseInt(shopCartNumData.getContent());
            activity.bottomBar.setCartNum(number);
        } catch (Exception e) {
            // a count that is not a number leaves the badge unchanged
        }
    }

    @Override
    public void onFailed(ERR err) {

    }
}
