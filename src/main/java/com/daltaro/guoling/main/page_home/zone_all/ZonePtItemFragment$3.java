/*
 * Reply handler for a ZonePtItemFragment request that hides the loading view on success and on
 * failure. On code 200 it shows a two-button XXPopup whose first listener is PayNowClickListener.
 * Any other code shows the server message in a toast.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import animation.AvatarClickListener;

import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZpOkBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import log.ToastUtils;

class ZonePtItemFragment$3 extends RequestBack<ResponseData<ZpOkBean>> {
    final ZonePtItemFragment this$0;

    public ZonePtItemFragment$3(ZonePtItemFragment zonePtItemFragment) {
        this.this$0 = zonePtItemFragment;
    }

    @Override
    public void onSuccess(ResponseData<ZpOkBean> responseData) {
        this.this$0.hideLoadingView();
        if (responseData.getCode() == 200) {
            // PayNowClickListener receives this callback so it can reach this$0's context only
            // when it is clicked.
            new XXPopup(this.this$0.getContext(), "拼团成功！是否立即支付?", "立即支付", "暂不支付", new PayNowClickListener(this), new AvatarClickListener(5)).show();
        } else {
            ToastUtils.show(responseData.getMessage());
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        this.this$0.hideLoadingView();
    }
}
