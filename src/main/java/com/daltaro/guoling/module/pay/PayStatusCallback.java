/*
 * Handles one reply to a payment status query for PayActivity: a paid order leads to onPaySuccess,
 * a non-200 code closes with the message, and an unpaid order closes only after the user is back
 * on screen long enough.
 */
package com.daltaro.guoling.module.pay;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class PayStatusCallback extends RequestBack<ResponseData<Boolean>> {
    final PayActivity activity;

    public void onStart() {
    }

    public PayStatusCallback(PayActivity payActivity) {
        this.activity = payActivity;
    }

    public void onSuccess(ResponseData<Boolean> data) {
        if (data.getCode() == 200) {
            if (data.getContent().booleanValue()) {
                this.activity.onPaySuccess();
                return;
            } //支付成功界面
            // 尚未支付成功时，根据离开与返回页面的时间决定是否关闭
            long now = System.currentTimeMillis();
            // Example: paused at 0 and resumed at 3000, a reply at 6000 keeps waiting and one at
            // 9000 closes, while a resume at 10000 closes on the first reply; more than 30 minutes
            // after the pause, nothing closes.
            if (now - this.activity.pauseTime < 1800000L) {
                if (this.activity.resumeTime > 0L) {
                    if (System.currentTimeMillis() > this.activity.resumeTime + 5000L) {
                        this.activity.finishAndRelease();
                        return;
                    }
                }
                if (this.activity.resumeTime > this.activity.pauseTime + 4000L) {
                    this.activity.finishAndRelease();
                    return;
                }
            }
            return;
        }
        this.activity.finishAndRelease();
        CmToast.showLong(this.activity, data.getMessage());
    }

    /**
     * A network failure only shows a toast and leaves the activity open.
     */
    public void onFailed(ERR err) {
        CmToast.showLong(this.activity, "支付失败,请检查网络是否通畅");
    }
}
