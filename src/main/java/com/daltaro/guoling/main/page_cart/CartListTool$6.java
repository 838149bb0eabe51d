/*
 * Handles the reply to adding goods to favourites. It toasts a success text on code 200, the
 * server message on other codes, and a fixed "favourite failed" text on network failure. It never
 * touches a list view, so the cart is not reloaded.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CartListTool$6 extends RequestBack<ResponseData<String>> {
    @Override
    public void onSuccess(ResponseData<String> data) {
        if (data.getCode() == 200) {
            CmToast.showLong(MyApp.instance, "收藏成功");
        } else {
            CmToast.showLong(MyApp.instance, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(MyApp.instance, "收藏失败,请检查网络是否通畅");
    }

    @Override
    public void onStart() {

    }
}
