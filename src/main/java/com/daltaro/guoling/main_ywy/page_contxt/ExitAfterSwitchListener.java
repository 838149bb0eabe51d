/*
 * Runs when the user confirms the switch-success dialog: it sends event 32 through MyEvent and
 * then closes the choose-user screen, reaching it through the UserUpdateListener and its
 * ChooseUserActivity$3 callback.
 */
package com.daltaro.guoling.main_ywy.page_contxt;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.event.MyEvent;

public final class ExitAfterSwitchListener implements OnAppListener.OnViewChangeListener {
    @Override
    public final void onCallback(int type, Object... args) {
        MyEvent.sendEvent(32);
        this.listener.callback.activity.finish();
    }

    public final UserUpdateListener listener;

    public ExitAfterSwitchListener(UserUpdateListener listener) {
        this.listener = listener;
    }
}
