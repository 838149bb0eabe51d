/*
 * Once registered as application lifecycle callbacks, it sees every activity's events but reacts
 * only to the stop and destroy of the one activity it was given.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches one activity being recreated: token is the activity's record token once known; the
 * activity that is stopped or destroyed first is remembered.
 */
public final class StopCheckCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Never written by this class; its owner fills it in.
     */
    public Object token;
    public final Activity activity;
    public boolean stopped;
    public boolean destroyed;

    public StopCheckCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
        // Compares by identity, so events of any other activity are ignored, even one of the same
        // class; the flags are only ever set to true and are never reset.
        if (a == activity) {
            stopped = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            destroyed = true;
        }
    }
}
