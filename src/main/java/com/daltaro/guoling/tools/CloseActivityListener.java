/*
 * Finishes the held activity on any callback, whatever its action and data, so every answer of the
 * dialog closes the page.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;

import com.daltaro.guoling.base.OnAppListener;

/**
 * Closes the page when the dialog it is given to answers.
 */
public class CloseActivityListener implements OnAppListener.OnViewChangeListener {
    public final Activity activity;

    public CloseActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... data) {
        activity.finish();
    }
}
