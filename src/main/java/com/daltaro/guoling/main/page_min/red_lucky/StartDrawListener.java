/*
 * Debounced handler for drawButton that checks luckyData in order, namely state must be
 * STATE_NONE, getRedAllTime() must be nonzero and award must not be empty, then shows RedLuckPop
 * with PrizeSubmitListener attached to receive its result.
 */
package com.daltaro.guoling.main.page_min.red_lucky;

import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main.page_min.red_lucky.pop.RedLuckPop;
import com.daltaro.guoling.tools.DebouncedClickListener;
import file.ListUtils;
import log.ToastUtils;

public final class StartDrawListener extends DebouncedClickListener {
    public final ElneTraActivity activity;

    public StartDrawListener(ElneTraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // States 1 and 2 are ignored without a toast; only 0 continues.
        if (activity.luckyData.state != ElneTraActivity.STATE_NONE) {
            return;
        }
        if (activity.luckyData.getRedAllTime() == ElneTraActivity.STATE_NONE) {
            ToastUtils.show("请设置活动时长");
            return;
        }
        if (ListUtils.isEmpty(activity.luckyData.award)) {
            ToastUtils.show("暂无奖品");
            return;
        }
        // PrizeSubmitListener gets this listener so it can reach the activity through it.
        BaseXPopup popup = new RedLuckPop(activity, 2, new Object[]{activity.luckyData});
        popup.setOnViewChangeListener(new PrizeSubmitListener(this));
        popup.show();
    }

}
