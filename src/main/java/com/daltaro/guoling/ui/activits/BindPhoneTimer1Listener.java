/*
 * Drives the first verification-code countdown on BindPhoneActivity: each tick shows the remaining
 * whole seconds in tvBtnTime1, and on finish hides that label, shows tvBtnCode1 again and clears
 * codeTimerOne.
 */
package com.daltaro.guoling.ui.activits;

import android.view.View;

import com.lornelio.xbase.plug.CountTimer;

public final class BindPhoneTimer1Listener implements CountTimer.TimerListener {
    public final BindPhoneActivity activity;

    public BindPhoneTimer1Listener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime1.setVisibility(View.GONE);
        activity.tvBtnCode1.setVisibility(View.VISIBLE);
        this.activity.codeTimerOne = null;
    }

    @Override
    public final void onTick(long j) {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime1.setVisibility(View.VISIBLE);
        // j is in milliseconds and integer division truncates, so 59999 shows as 59S.
        this.activity.tvBtnTime1.setText("还剩" + (j / 1000) + "S");
    }
}
