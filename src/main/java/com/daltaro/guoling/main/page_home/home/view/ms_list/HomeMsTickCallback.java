/*
 * Timer listener for the restarted flash-sale countdown that redraws the view's remaining time on
 * each tick.
 */
package com.daltaro.guoling.main.page_home.home.view.ms_list;

import com.lornelio.xbase.plug.CountTimer;

/** Flash-sale (restarted on attach) countdown: every tick refreshes the remaining time shown on the view. */
public final class HomeMsTickCallback implements CountTimer.TimerListener {
    public final HomeMsView view;

    public HomeMsTickCallback(HomeMsView view) {
        this.view = view;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished goes unused here, since updateCountdown takes no argument.
        view.updateCountdown();
    }
}
