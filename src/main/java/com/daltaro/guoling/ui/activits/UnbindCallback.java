/*
 * Callback for the WeChat unbind request started from WXBindActivity. On both success and failure
 * it first closes the activity's loadingView, if one exists, and then toasts the result. A 200
 * code switches the screen to its unbound layout through setBindStatus(false).
 */
package com.daltaro.guoling.ui.activits;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class UnbindCallback extends RequestBack<ResponseData<String>> {
    private WXBindActivity activity;

    public UnbindCallback(WXBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        if (activity.loadingView != null)
            activity.loadingView.dismiss();

        // Any other code shows the server message and keeps the current layout.
        if (data.getCode() == 200) {
            CmToast.showLong(activity, "解绑成功");
            activity.setBindStatus(false);

        } else {
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        if (activity.loadingView != null)
            activity.loadingView.dismiss();

        CmToast.showLong(activity, "解绑失败,请检查网络是否通畅");
    }
}
