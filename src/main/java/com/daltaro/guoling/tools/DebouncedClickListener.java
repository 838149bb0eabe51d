/*
 * Click listener base that forwards a click to onNoDoubleClick only when more than 350 ms of
 * wall-clock time has passed since the last forwarded click; lastClickTime starts at 0, so the
 * first click always passes.
 */
package com.daltaro.guoling.tools;

import android.view.View;

import java.util.Calendar;

/**
 * 类描述：防重复点击帮助类
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 350;

    /**
     * 记录上次点击时间
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
