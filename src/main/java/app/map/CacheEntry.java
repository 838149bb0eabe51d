package app.map;

/**
 * Stores a tile response together with the time it was cached. GeoCache keeps one per key with
 * the item's priority, its timestamp and when it was last seen (elapsed realtime).
 */
public final class CacheEntry {
    public long timestamp;
    public TileResponseData entry;
    public int priority;
    public long lastSeen;

    public CacheEntry() {
    }

    public CacheEntry(int priority, long timestamp, long lastSeen) {
        this.priority = priority;
        this.timestamp = timestamp;
        this.lastSeen = lastSeen;
    }
}
