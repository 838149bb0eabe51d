package app.map;

/**
 * Stores a tile response together with the time it was cached.
 */
public final class CacheEntry {
    public long timestamp;
    public TileResponseData entry;
}
