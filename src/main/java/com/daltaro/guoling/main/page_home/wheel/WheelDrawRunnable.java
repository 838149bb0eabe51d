/*
 * Runs after a wheel spin. When the activity holds a draw result, it shows a loading view,
 * requests draw data again for the activity's type, opens the no-prize or prize popup, and clears
 * the running flag; otherwise it only shows an error toast.
 */
package com.daltaro.guoling.main.page_home.wheel;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.main.page_home.wheel.pop.WheelWinningNoPop;
import com.daltaro.guoling.main.page_home.wheel.pop.WheelWinningPop;
import log.ToastUtils;

/**
 * 轮盘抽奖逻辑
 */
public final class WheelDrawRunnable implements Runnable {

    public final int round;
    public final WheelPrizeDrawListener callback;

    public WheelDrawRunnable(WheelPrizeDrawListener callback, int round) {
        this.callback = callback;
        this.round = round;
    }

    @Override
    public final void run() {
        // Logs awardNum + 1 - round; for example, awardNum 3 and round 1 logs 3.
        LogUtils.e(callback.activity.awardNum + 1 - round);
        if (null != callback.activity.startBean && null != callback.activity.startBean.get) {
            //刷新数据
            callback.activity.showLoadingView();
            CommonApi.buildDraw(callback.activity.type)
                    .submit(new WheelActivity.HttpDrawCallback(callback.activity));

            // The popup is chosen from the result already held in startBean, not from the response
            // to the request just sent.
            if (callback.activity.startBean.get.type == 4) {
                //谢谢参与
                new WheelWinningNoPop(callback.activity, 2).show();
            } else {
                new WheelWinningPop(callback.activity, 2, callback.activity.startBean).show();
            }
            callback.activity.running = false;
        } else {
            ToastUtils.showToast("数据异常");
        }
    }
}
