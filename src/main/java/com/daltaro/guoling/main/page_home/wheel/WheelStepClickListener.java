/*
 * Debounced click handler on the wheel entry screen. Actions 0, 1 and 2 launch the wheel activity
 * with types 1, 2 and 3, and any other action is treated as a back press.
 */
package com.daltaro.guoling.main.page_home.wheel;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * 轮盘入口点击监听
 */
public final class WheelStepClickListener extends DebouncedClickListener {

    public final int action;
    public final WheelStartActivity activity;

    public WheelStepClickListener(WheelStartActivity mActivity, int action) {
        this.action = action;
        this.activity = mActivity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // For the three known actions the launch type is action + 1; for example, action 2
        // launches type 3.
        switch (action) {
            case 0:
                WheelActivity.launch(activity, 1);
                break;
            case 1:
                WheelActivity.launch(activity, 2);
                break;
            case 2:
                WheelActivity.launch(activity, 3);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
