/*
 * Timer listener for the restarted hot-goods countdown that asks the view to redraw its remaining
 * time on each tick.
 */
package com.daltaro.guoling.main.page_home.home.view.msx_list;

import com.lornelio.xbase.plug.CountTimer;

/** Hot-goods flash-sale (restarted on attach) countdown: every tick refreshes the remaining time shown on the view. */
public final class HomeXMsTickCallback implements CountTimer.TimerListener {
    public final HomeXMsView view;

    public HomeXMsTickCallback(HomeXMsView view) {
        this.view = view;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is not used, because updateCountdown takes no argument.
        view.updateCountdown();
    }
}
