package androidx.media;

import android.os.IBinder;

import java.util.HashMap;

/**
 * Reaches the connections of a MediaBrowserServiceCompat (package-private) for the runnable that
 * stands in for the service binder's removeSubscription (com.daltaro.guoling.tools.TaskRunnable
 * type 1): the connection record of a client binder and that record's subscriptions
 * (id -> list of (token, options) pairs).
 */
public final class BrowserConnectionAccess {

    private BrowserConnectionAccess() {
    }

    /** The connection of the client binder, or null when the client is not connected. */
    public static Object connectionOf(Object service, IBinder client) {
        return ((MediaBrowserServiceCompat) service).mConnections.get(client);
    }

    public static HashMap subscriptionsOf(Object connection) {
        return ((MediaBrowserServiceCompat.ConnectionRecord) connection).subscriptions;
    }
}
