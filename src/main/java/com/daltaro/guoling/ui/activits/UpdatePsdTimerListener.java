/*
 * Updates UpdatePsdActivity's code button during a countdown: each tick shows tvBtnTime with the
 * remaining whole seconds, and on finish hides it and shows tvBtnCode again.
 */
package com.daltaro.guoling.ui.activits;

import android.view.View;

import com.lornelio.xbase.plug.CountTimer;

public final class UpdatePsdTimerListener implements CountTimer.TimerListener {
    public final UpdatePsdActivity activity;

    public UpdatePsdTimerListener(UpdatePsdActivity updatePsdActivity) {
        this.activity = updatePsdActivity;
    }

    @Override
    public final void onFinish() {
        UpdatePsdActivity updatePsdActivity = this.activity;
        updatePsdActivity.tvBtnTime.setVisibility(View.GONE);
        // Unlike the bind-phone listeners, this one clears no timer field on the activity.
        updatePsdActivity.tvBtnCode.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTick(long j) {
        UpdatePsdActivity updatePsdActivity = this.activity;
        updatePsdActivity.tvBtnTime.setVisibility(View.VISIBLE);
        // j is in milliseconds and integer division truncates, so 4500 shows as 4S.
        updatePsdActivity.tvBtnTime.setText("还剩" + (j / 1000) + "S");
    }
}
