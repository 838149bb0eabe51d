package com.daltaro.guoling.module.pay;

import com.daltaro.guoling.base.dao.CommonApi;

import com.daltaro.guoling.base.OnAppListener;

// 页面刷新事件监听器
public final class PayActivityRefreshListener implements OnAppListener.OnViewChangeListener {
    /**
     * The PayActivity to refresh.
     */
    private final PayActivity host;

    public PayActivityRefreshListener(PayActivity host) {
        this.host = host;
    }

    /**
     * Arguments are ignored; every callback triggers a fresh refresh request.
     */
    @Override // com.daltaro.guoling.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        PayActivity payActivity = host;
        // The refresh asks the server for the payment status again, as the countdown does.
        CommonApi.buildPayStatusApi(payActivity.orderId, payActivity.orderNumber, 0).submit(new PayStatusCallback(payActivity));
    }
}
