/*
 * Polls the payment status of the PayActivity order on every tick of a CountTimer and once more
 * when it finishes, showing the loading view before each request; a new PayStatusCallback handles
 * each reply.
 */
package com.daltaro.guoling.module.pay;

import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.plug.CountTimer;

// 支付状态检查监听器
public final class PayCountdownListener implements CountTimer.TimerListener {
    private final PayActivity activity;

    public PayCountdownListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        PayActivity payActivity = activity;
        payActivity.loadingView.show();
        // orderId and orderNumber are read from the activity at call time, not when the listener
        // was created.
        CommonApi.buildPayStatusApi(payActivity.orderId, payActivity.orderNumber, 0).submit(new PayStatusCallback(payActivity));
    }

    @Override
    public final void onTick(long j) {
        PayActivity payActivity = activity;
        payActivity.loadingView.show();
        CommonApi.buildPayStatusApi(payActivity.orderId, payActivity.orderNumber, 0).submit(new PayStatusCallback(payActivity));
    }
}
