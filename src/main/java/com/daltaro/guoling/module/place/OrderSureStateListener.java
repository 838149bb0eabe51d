/*
 * Every state-change callback, whatever its code and arguments, makes OrderSureActivity request
 * its preview again.
 */
package com.daltaro.guoling.module.place;

import com.daltaro.guoling.base.OnAppListener;

// 回调监听器
public final class OrderSureStateListener implements OnAppListener.OnViewChangeListener {
    private final OrderSureActivity activity;

    public OrderSureStateListener(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    // 请求接口数据
    public final void onCallback(int i, Object... objArr) {
        activity.requestPreview();
    }
}
