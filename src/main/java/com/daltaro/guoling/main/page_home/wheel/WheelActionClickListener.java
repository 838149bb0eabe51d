/*
 * Debounced click handler for the wheel screen. Action 0 opens the wheel list popup with alignment
 * 1, and any other action value behaves like the back button on the owning activity.
 */
package com.daltaro.guoling.main.page_home.wheel;

import android.view.View;

import com.daltaro.guoling.main.page_home.wheel.pop.WheelListPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * 点击监听
 */
public final class WheelActionClickListener extends DebouncedClickListener {

    public final int action;
    public final WheelActivity activity;

    public WheelActionClickListener(WheelActivity mActivity, int action) {
        this.action = action;
        this.activity = mActivity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Only 0 is special, so any other value, including a negative one, takes the back-press
        // branch.
        switch (action) {
            case 0:
                new WheelListPop(activity, 1).show();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
