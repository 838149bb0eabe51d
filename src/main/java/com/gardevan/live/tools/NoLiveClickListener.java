/*
 * Each listener instance keeps its own last-click time, so separate views don't block each other.
 */
package com.gardevan.live.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener of the live views that drops a click coming within 500 ms of the last accepted
 * one.
 */
public abstract class NoLiveClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 500;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no click yet, and gaps count from the last accepted click.
        // For example, with clicks at 1000, 1400 and 1600 ms, 1400 is dropped (400 ≤ 500) and 1600
        // passes (600 > 500).
        if (lastClickTime == 0 || currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
