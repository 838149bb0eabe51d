/*
 * Drives the second verification-code countdown on BindPhoneActivity: each tick shows the
 * remaining whole seconds in tvBtnTime2, and on finish hides that label, shows tvBtnCode2 again
 * and clears codeTimerTwo.
 */
package com.daltaro.guoling.ui.activits;

import android.view.View;

import com.lornelio.xbase.plug.CountTimer;

public final class BindPhoneTimer2Listener implements CountTimer.TimerListener {
    public final BindPhoneActivity activity;

    public BindPhoneTimer2Listener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime2.setVisibility(View.GONE);
        activity.tvBtnCode2.setVisibility(View.VISIBLE);
        this.activity.codeTimerTwo = null;
    }

    @Override
    public final void onTick(long j) {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime2.setVisibility(View.VISIBLE);
        // j is in milliseconds and integer division truncates, so 1500 shows as 1S.
        this.activity.tvBtnTime2.setText("还剩" + (j / 1000) + "S");
    }
}
