/*
 * Runs one connect request. It asks the service's onGetRoot for a root for the client's package,
 * uid and hints, then sends the client a single Message. A refusal carries no data, and a failure
 * to reach the client's messenger is only logged.
 */
package browsertask;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import app.map.KeyboardStateListener;
import media.BrowserServiceHolder;

/**
 * A media browser client asks to connect (CountdownListener kind 5, what 1 and 6): the service is
 * asked for its root; the client gets the root id and extras (what 1) or a refusal (what 2).
 */
public final class ConnectTask implements Runnable {
    public final BrowserServiceHolder holder;
    public final KeyboardStateListener callbacks;
    public final String pkg;
    public final int pid;
    public final int uid;
    public final Bundle rootHints;

    public ConnectTask(BrowserServiceHolder holder, KeyboardStateListener callbacks, String pkg, int pid, int uid, Bundle rootHints) {
        this.holder = holder;
        this.callbacks = callbacks;
        this.pkg = pkg;
        this.pid = pid;
        this.uid = uid;
        this.rootHints = rootHints;
    }

    /**
     * Stores the same fields as the other constructor, taking uid before pkg. Both argument orders
     * end in the same state.
     */
    public ConnectTask(BrowserServiceHolder holder, KeyboardStateListener callbacks, int uid, String pkg, int pid, Bundle rootHints) {
        this(holder, callbacks, pkg, pid, uid, rootHints);
    }

    @Override
    public void run() {
        // holder.service must be a MediaBrowserServiceCompat, or this cast throws.
        MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) holder.service;
        MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot(pkg, uid, rootHints);
        // Exactly one message is sent, whether or not a root was returned.
        Message message = Message.obtain();
        if (root == null) {
            Log.i("MBServiceCompat", "No root for client " + pkg);
            message.what = 2;
        } else {
            message.what = 1;
            Bundle data = new Bundle();
            // The client reads the root id under data_media_item_id and the root's extras under
            // data_root_hints.
            data.putString("data_media_item_id", root.getRootId());
            data.putBundle("data_root_hints", root.getExtras());
            message.setData(data);
        }
        try {
            callbacks.messenger.send(message);
        } catch (RemoteException e) {
            Log.w("MBServiceCompat", "Calling onConnect() failed. Dropping client. pkg=" + pkg);
        }
    }
}
