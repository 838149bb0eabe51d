/*
 * Holds a context and a force flag, both captured at construction and final, so a background
 * thread can be handed them later; run reads neither field.
 */
package androidx.fragment.app;

import android.content.Context;

/**
 * Runnable, new ConfigRefetchTask(context, force): run on a background thread to fetch the data
 * collector's configuration again when the server names a newer version
 * (animation.ActionTask.handleConfigResponse). The collector (com.iflytek.idata, a stand-in) keeps
 * no configuration service, so there is nothing to fetch from and the run ends at once.
 */
public final class ConfigRefetchTask implements Runnable {

    public final Context context;
    public final boolean force;

    public ConfigRefetchTask(Context context, boolean force) {
        this.context = context;
        this.force = force;
    }

    @Override
    public void run() {
    }
}
