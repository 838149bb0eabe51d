/*
 * On run, reports progress to target.first as a ProgressRefresher. It passes the mode of
 * target.second as a FolderCleaner and the value truncated to an int, so 42.9f sends 42.
 */
package com.daltaro.guoling.manage;

import app.map.AppDelegate;

import com.daltaro.guoling.ui.activits.ProgressRefresher;

public final class ActivityCallRunnable implements Runnable {
    public final AppDelegate target;
    public final float value;

    public ActivityCallRunnable(final AppDelegate target, final float value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        ((ProgressRefresher) this.target.first).updateProgress(((FolderCleaner) this.target.second).mode, (int) value);
    }
}
