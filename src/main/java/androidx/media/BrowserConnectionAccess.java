/*
 * Static bridge into a media browser service's connection table. connectionOf looks up a client's
 * record by its binder in the package-private mConnections map. subscriptionsOf takes such a
 * record and pulls its subscriptions map out by reflection, so the object the first method returns
 * is what the second one expects.
 */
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
        // The cast throws ClassCastException when service is not a MediaBrowserServiceCompat; a
        // binder with no entry gives null.
        return ((MediaBrowserServiceCompat) service).mConnections.get(client);
    }

    /** ConnectionRecord is private to the service class, so its field is read reflectively. */
    public static HashMap subscriptionsOf(Object connection) {
        try {
            // getDeclaredField sees only fields declared on the record's own class, not inherited
            // ones. A null connection throws NullPointerException here, and a missing field ends
            // as an IllegalStateException that wraps the reflective error.
            java.lang.reflect.Field field = connection.getClass().getDeclaredField("subscriptions");
            field.setAccessible(true);
            return (HashMap) field.get(connection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
