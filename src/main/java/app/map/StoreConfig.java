/*
 * Settings fixed in the constructor with no checks, so the min, max and cache sizes are taken as
 * given.
 */
package app.map;

import android.content.Context;

/** Where and how large the statistics store is, and whether it is kept locally. */
public final class StoreConfig {
    public final Context context;
    public final boolean local;
    public final int minSize;
    public final int maxSize;
    public final String name;
    public final int cacheSize;

    public StoreConfig(Context context, boolean local, int minSize, int maxSize, String name, int cacheSize) {
        this.context = context;
        this.local = local;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.name = name;
        this.cacheSize = cacheSize;
    }
}
