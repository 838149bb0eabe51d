/*
 * Receives keywords from the voice view, ignoring the event code. When the first argument is
 * non-empty text, it posts an ActionTask that carries the text to run 250 ms later.
 */
package com.daltaro.guoling.module.hunt_list;

import android.os.Handler;
import android.text.TextUtils;

import animation.ActionTask;
import com.daltaro.guoling.base.OnAppListener;

public final class HuntDelayedCallback implements OnAppListener.OnViewChangeListener {

    public final HuntNewActivity activity;

    public HuntDelayedCallback(HuntNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int what, Object... args) {
        final String keywords = (String) args[0];
        if (!TextUtils.isEmpty(keywords)) {
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // arrive on a thread that has one, such as the main thread.
            new Handler().postDelayed(new ActionTask(this, 3, keywords), 250);
        }
    }
}
