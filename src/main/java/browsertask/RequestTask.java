/*
 * Carries one of two requests, told apart only by which constructor built it. The subscribe
 * constructor leaves receiver null, and the action constructor stores the one it is given. run
 * tests receiver first, so a subscription always reaches the service's onSubscribe and an action
 * with a receiver never does.
 */
package browsertask;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;

import androidx.media.MediaBrowserServiceCompat;

import app.map.KeyboardStateListener;
import media.BrowserServiceHolder;

/**
 * A media browser client subscribes to an item id (CountdownListener kind 5, what 3: the service's
 * onSubscribe is told), or sends a custom action (what 9: answered RESULT_ERROR, no custom action
 * is served outside the service's own handler).
 */
public final class RequestTask implements Runnable {
    public final BrowserServiceHolder holder;
    public final KeyboardStateListener callbacks;
    public final String id;
    public final IBinder token;
    public final Bundle extras;
    public final ResultReceiver receiver;

    public RequestTask(BrowserServiceHolder holder, KeyboardStateListener callbacks, String id, IBinder token, Bundle options) {
        this.holder = holder;
        this.callbacks = callbacks;
        this.id = id;
        this.token = token;
        // For a subscription, extras holds the client's options. token is stored but run never
        // reads it.
        this.extras = options;
        this.receiver = null;
    }

    public RequestTask(BrowserServiceHolder holder, KeyboardStateListener callbacks, String action, Bundle extras, ResultReceiver receiver) {
        this.holder = holder;
        this.callbacks = callbacks;
        // For an action, id holds the action name.
        this.id = action;
        this.token = null;
        this.extras = extras;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The receiver is the only thing run tests, so an action task must get a non-null receiver
        // to be answered.
        if (receiver != null) {
            receiver.send(MediaBrowserServiceCompat.RESULT_ERROR, null);
            return;
        }
        ((MediaBrowserServiceCompat) holder.service).onSubscribe(id, extras);
    }
}
