/*
 * Handles the reply to a quantity change. Code 200 reloads CartUtils.listView. Any other code, or
 * a network failure, hides the loading view and toasts the server message or a fixed "quantity
 * change failed" text. The static listView must already be assigned.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CartListTool$4 extends RequestBack<ResponseData<String>> {
    @Override
    public void onSuccess(ResponseData<String> data) {
        if (data.getCode() == 200) {
            CartUtils.listView.refresh();
        } else {
            CartUtils.listView.hideLoadingView();
            CmToast.showLong(MyApp.instance, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        CartUtils.listView.hideLoadingView();
        CmToast.showLong(MyApp.instance, "数量修改失败，请检查网络是否通畅");
    }

    @Override
    public void onStart() {

    }
}
