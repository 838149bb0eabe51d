package androidx.fragment.app;

import android.content.Context;

/**
 * Compiler-made Runnable, new h_2(context, force): run on a background thread to fetch the data
 * collector's configuration again when the server names a newer version
 * (animation.ActionTask.handleConfigResponse). The collector (com.iflytek.idata, a stand-in) keeps
 * no configuration service, so there is nothing to fetch from and the run ends at once.
 */
public final class h_2 implements Runnable {

    public final Context a;
    public final boolean b;

    public h_2(Context context, boolean force) {
        this.a = context;
        this.b = force;
    }

    @Override
    public void run() {
    }
}
