/*
 * Asks the server for the coupon order's payment status while CouponPayActivity is back in front,
 * driven by the CountTimer that its onResume starts. Each tick and the final onFinish send the
 * same query with the activity's orderId, orderNumber and payOrderType(). A paid answer leads to
 * onPaySuccess, and a non-200 reply or a failed request closes the page. An unpaid answer closes
 * the page only after timing checks on the activity's pauseTime and resumeTime, which the poller
 * reads directly from its public fields.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.concurrent.TimeUnit;

/**
 * Queries the payment status on every tick and when the timer finishes.
 */
public final class PayStatusPoller implements CountTimer.TimerListener {
    public final CouponPayActivity activity;

    public PayStatusPoller(CouponPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        final CouponPayActivity payActivity = activity;
        activity.loadDialog.show();
        CommonApi.buildPayStatusApi(activity.orderId, activity.orderNumber, activity.payOrderType()).submit(new RequestBack<ResponseData<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                if (data.getCode() == 200) {
                    // A true content means the order is paid.
                    if (data.getContent() && data.getContent()) {
                        //支付成功
                        payActivity.onPaySuccess();
                    } else {
                        long currentTime = System.currentTimeMillis();
                        // Unpaid answer: more than 30 minutes after the pause, neither check below
                        // runs and the page stays open.
                        if (currentTime - activity.pauseTime < TimeUnit.MINUTES.toMillis(30)) {
                            if (activity.resumeTime > 0) {
                                long currentTime1 = System.currentTimeMillis();
                                // Example: paused at 0 ms and resumed at 2000 ms. An unpaid answer
                                // at 3000 ms keeps the page (3000 < 7000 and 2000 < 4000), while
                                // one at 8000 ms closes it.
                                if (currentTime1 > activity.resumeTime + 5000) {
                                    activity.exitPage();
                                    return;
                                }
                            }
                            // Example: a resume 6000 ms after the pause closes the page on the
                            // first unpaid answer, because 6000 > 4000.
                            if (activity.resumeTime > activity.pauseTime + 4000) {
                                activity.exitPage();
                                return;
                            }
                        }
                    }
                } else {
                    // A non-200 reply closes the page and shows the server message.
                    activity.exitPage();
                    CmToast.showLong(payActivity, data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request closes the page with a network toast.
                activity.exitPage();
                CmToast.showLong(payActivity, "支付失败,请检查网络是否通畅");
            }
        });
    }

    @Override
    public final void onFinish() {
        final CouponPayActivity payActivity = activity;
        activity.loadDialog.show();
        CommonApi.buildPayStatusApi(activity.orderId, activity.orderNumber, activity.payOrderType()).submit(new RequestBack<ResponseData<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                if (data.getCode() == 200) {
                    if (data.getContent() && data.getContent()) {
                        //支付成功
                        payActivity.onPaySuccess();
                    } else {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - activity.pauseTime < TimeUnit.MINUTES.toMillis(30)) {
                            if (activity.resumeTime > 0) {
                                long currentTime1 = System.currentTimeMillis();
                                if (currentTime1 > activity.resumeTime + 5000) {
                                    activity.exitPage();
                                    return;
                                }
                            }
                            if (activity.resumeTime > activity.pauseTime + 4000) {
                                activity.exitPage();
                            }
                        }
                    }
                } else {
                    activity.exitPage();
                    CmToast.showLong(payActivity, data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                activity.exitPage();
                CmToast.showLong(payActivity, "支付失败,请检查网络是否通畅");
            }
        });
    }
}
