/*
 * A timer callback installed by setStartTime. Each tick redraws the view's remaining time through
 * updateCountdown, with any exception ignored, and finishing does nothing. It behaves the same as
 * the attach-time listener.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import com.lornelio.xbase.plug.CountTimer;

public final class ZonePtTimeCountdownListener implements CountTimer.TimerListener {

    public final ZonePtTimeView timeView;

    public ZonePtTimeCountdownListener(ZonePtTimeView timeView) {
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
