package com.google.android.material.button;

import java.util.Comparator;
import java.util.Map;

import app.map.CacheEntry;
import app.map.GeoCache;

/**
 * Orders the keys of a cache by what to keep first. Kind 1 orders GeoCache keys by their entries:
 * higher priority first, then the one seen last first; keys without an entry go last.
 */
public final class CacheKeyComparator implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public CacheKeyComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // owner is cast on every call, so an owner that is not a GeoCache throws
        // ClassCastException at the first comparison.
        Map entries = ((GeoCache) owner).entries;
        CacheEntry left = (CacheEntry) entries.get(a);
        CacheEntry right = (CacheEntry) entries.get(b);
        if (left == null || right == null) {
            // When one entry is missing, its key sorts after the present one; when both are
            // missing, the keys compare equal.
            return left == null ? (right == null ? 0 : 1) : -1;
        }
        if (left.priority != right.priority) {
            return left.priority > right.priority ? -1 : 1;
        }
        // The arguments are reversed to get descending order: at equal priority, lastSeen 200
        // sorts before 100.
        return Long.compare(right.lastSeen, left.lastSeen);
    }
}
