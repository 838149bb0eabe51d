/*
 * Plain holder types with public fields and no logic. Service keeps its map in a plain HashMap
 * keyed by client binder, which has no locking of its own.
 */
package f1;

import android.os.IBinder;
import android.os.Messenger;

import java.util.HashMap;

/**
 * A client connection of a media browser service: d holds the client's callbacks (b its
 * messenger), f the service whose registry d maps client binders to connections.
 */
public final class MediaBrowserConnection {
    public Callbacks d;
    public Service f;

    /** The client's callbacks: b is its messenger. */
    public static final class Callbacks {
        public Messenger b;
    }

    /** The service side: d maps client binders to their connections. */
    public static final class Service {
        public final HashMap<IBinder, MediaBrowserConnection> d = new HashMap<>();
    }
}
