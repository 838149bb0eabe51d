/*
 * A timer callback used when the view reattaches. Each tick recomputes and redraws the remaining
 * time from the view's endTime. Exceptions thrown while updating are swallowed, and finishing does
 * nothing.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import com.lornelio.xbase.plug.CountTimer;

public final class ZonePtTimeAttachListener implements CountTimer.TimerListener {

    public final ZonePtTimeView timeView;

    public ZonePtTimeAttachListener(ZonePtTimeView timeView) {
        this.timeView = timeView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        try {
            ZonePtTimeView.updateCountdown(timeView);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFinish() {

    }
}
