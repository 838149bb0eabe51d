/*
 * Logs a departing client's messenger along with which release it was. Kind 0 is logged as
 * disconnect, and every other kind, including 1, is logged as unregisterCallbacks. holder is
 * stored but never read by run.
 */
package browsertask;

import android.util.Log;

import app.map.KeyboardStateListener;
import media.BrowserServiceHolder;

/**
 * A media browser client leaves (CountdownListener kind 5): kind 0 disconnects, kind 1 unregisters
 * its callbacks. The service keeps no record of the client outside its own handler, so this only
 * logs the release.
 */
public final class ReleaseTask implements Runnable {
    public final BrowserServiceHolder holder;
    public final KeyboardStateListener callbacks;
    public final int kind;

    public ReleaseTask(BrowserServiceHolder holder, KeyboardStateListener callbacks, int kind) {
        this.holder = holder;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("MBServiceCompat", (kind == 0 ? "disconnect " : "unregisterCallbacks ") + callbacks.messenger);
    }
}
