package com.daltaro.guoling.module.pay;

import com.daltaro.guoling.base.OnAppListener;

// 页面刷新事件监听器
public final class PayActivityRefreshListener implements OnAppListener.OnViewChangeListener {
    /**
     * The object whose this$0 is the PayActivity to refresh.
     */
    private final PayActivity$11 host;

    public PayActivityRefreshListener(PayActivity$11 host) {
        this.host = host;
    }

    /**
     * Arguments are ignored; every callback triggers a fresh refresh request.
     */
    @Override // com.daltaro.guoling.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        PayActivity payActivity = host.this$0;
        payActivity.buildRefreshApi();
    }
}
