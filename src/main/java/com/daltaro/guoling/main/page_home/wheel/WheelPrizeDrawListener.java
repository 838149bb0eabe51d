/*
 * Starts a wheel draw when the wheel asks for one. Calls made while a draw is running are ignored.
 * Otherwise it marks the activity as running, then either toasts that no draws remain or requests
 * the prize for the activity's drawId.
 */
package com.daltaro.guoling.main.page_home.wheel;

import com.daltaro.guoling.base.dao.CommonApi;
import log.ToastUtils;
import prize.PrizeDrawCallback;

/**
 * 轮盘抽奖监听
 */
public final class WheelPrizeDrawListener implements PrizeDrawCallback {

    public final WheelActivity activity;

    public WheelPrizeDrawListener(WheelActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public final void startDraw() {
        if (activity.running) {
            return;
        }
        activity.running = true;
        if (activity.residueTimes < 1) {
            ToastUtils.showToast("抽奖次数不足");
        } else {
            CommonApi.buildPrize(activity.drawId)
                    .submit(new WheelStartRequestCallback(activity));
        }
    }
}
