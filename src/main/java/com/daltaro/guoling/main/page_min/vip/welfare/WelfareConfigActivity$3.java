/*
 * Request callback for the welfare config load started in WelfareConfigActivity.initData. It
 * always hides the loading view the activity showed. On a 200 response it loads the cover image,
 * or shows a toast and closes the screen when the cover is empty. Any other code shows the server
 * message as a toast.
 */
package com.daltaro.guoling.main.page_min.vip.welfare;

import log.ToastUtils;

import android.text.TextUtils;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class WelfareConfigActivity$3 extends RequestBack<ResponseData<WelfConfig>> {
    final WelfareConfigActivity activity;

    public WelfareConfigActivity$3(final WelfareConfigActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailed(final ERR err) {
        // On failure the loading view is hidden, but no message is shown and the screen stays
        // open.
        this.activity.hideLoadingView();
    }
    
    @Override
    public void onStart() {
    }
    
    @Override
    public void onSuccess(final ResponseData<WelfConfig> responseData) {
        this.activity.hideLoadingView();
        if (responseData.getCode() == 200) {
            // An empty or null cover means there is nothing to show, so the screen finishes
            // instead of staying blank.
            if (!TextUtils.isEmpty(responseData.getContent().cover)) {
                ImageLoader.loadImageIfPresent(this.activity.coverImage, responseData.getContent().cover);
            }
            else {
                ToastUtils.show("暂无活动");
                this.activity.finish();
            }
        }
        else {
            ToastUtils.show(responseData.getMessage());
        }
    }
}
