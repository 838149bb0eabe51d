/*
 * Handles the unbind reply. The loading view is hidden in both outcomes, and only code 200 changes
 * the page, through setBindStatus(false). Other codes and failures leave the bind state as it was
 * and only show a toast.
 */
package com.daltaro.guoling.ui.activits;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

/**
 * Result of unbinding WeChat: on success the page shows the unbound state.
 */
class WXBindActivity$1 extends RequestBack<ResponseData<String>> {
    final WXBindActivity activity;

    public WXBindActivity$1(WXBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        // loadingView may be null here, so it is checked before hide in both hooks.
        if (activity.loadingView != null) activity.loadingView.hide();
        if (responseData.getCode() == 200) {
            activity.setBindStatus(false);
            CmToast.showLong(activity, "解绑成功");
        } else {
            CmToast.showLong(activity, responseData.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        if (activity.loadingView != null) activity.loadingView.hide();
        CmToast.showLong(activity, "解绑失败,请检查网络是否通畅");
    }
}
