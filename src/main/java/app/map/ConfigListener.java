/*
 * Caches search results for one path under two locks. cacheLock guards the insertion-ordered
 * cache, and pendingLock goes with the pending map of keys that are being fetched. accepts picks
 * the listener for a request by its path, and both putValue and update trim the cache to
 * maxEntries. The map helpers take the map as a parameter and do no locking, so callers must hold
 * the matching lock themselves.
 */
package app.map;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Result cache of one search path. Results are kept by request key until the whole cache is older
 * than expireSeconds; a request for a key that is already being fetched waits for that result
 * (pending). update applies the settings sent by the server.
 */
public class ConfigListener {
    public final String path;
    public boolean enabled = true;
    public long expireSeconds = 86400L;
    public int maxEntries = 10;
    public long lastClearTime = System.currentTimeMillis();
    /**
     * A LinkedHashMap keeps insertion order, so trim removes the earliest-inserted entries first.
     */
    public final HashMap<RequestKey, Object> cache = new LinkedHashMap<>();
    public final HashMap<RequestKey, Object> pending = new HashMap<>();
    public final Object cacheLock = new Object();
    public final Object pendingLock = new Object();

    public ConfigListener(String path) {
        this.path = path;
    }

    /** Whether this cache serves the request. */
    public boolean accepts(RequestKey key) {
        return key != null && path != null && path.equals(key.path);
    }

    /** Applies server settings: on or off, lifetime and size. */
    public void update(MapConfig config) {
        if (config == null) {
            return;
        }
        // All three values are taken from the server as sent. A negative num turns trimming off,
        // and 0 empties the cache on the next trim.
        enabled = config.able;
        expireSeconds = config.timeOffset;
        maxEntries = config.num;
        synchronized (cacheLock) {
            trim();
        }
    }

    /** Stores the value, dropping the oldest entries past maxEntries. */
    public void putValue(RequestKey key, Object value) {
        synchronized (cacheLock) {
            cache.put(key, value);
            trim();
        }
    }

    private void trim() {
        Iterator<RequestKey> iterator = cache.keySet().iterator();
        // Removes entries from the front until the size fits. For example, maxEntries 10 with 12
        // entries drops the two oldest. The iterator is not safe against concurrent changes, so
        // callers hold cacheLock.
        while (maxEntries >= 0 && cache.size() > maxEntries && iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    public boolean containsKey(Map map, RequestKey key) {
        return map != null && map.containsKey(key);
    }

    public Object getValue(Map map, RequestKey key) {
        return map == null ? null : map.get(key);
    }

    public void removeKey(Map map, RequestKey key) {
        if (map != null) {
            map.remove(key);
        }
    }
}
