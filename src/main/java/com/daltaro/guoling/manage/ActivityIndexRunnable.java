/*
 * On run, reports progress 0 to target.first as a ProgressRefresher, with the mode of
 * target.second cast to FolderCleaner.
 */
package com.daltaro.guoling.manage;

import app.map.AppDelegate;

import com.daltaro.guoling.ui.activits.ProgressRefresher;

public final class ActivityIndexRunnable implements Runnable {
    public final int index;
    public final AppDelegate target;

    public ActivityIndexRunnable(final AppDelegate target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both branches send the same call with 0, so the index does not change what is reported.
        switch (this.index) {
            case 0:
                ((ProgressRefresher) this.target.first).updateProgress(((FolderCleaner) this.target.second).mode, 0);
                break;
            default:
                ((ProgressRefresher) this.target.first).updateProgress(((FolderCleaner) this.target.second).mode, 0);
        }

    }
}
