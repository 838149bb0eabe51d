/*
 * Ends a CacheStore chain with no next link and overrides isExpired, so the answer comes from the
 * context and StoreConfig. The base rule would call a link without a next always due.
 */
package app.map;

import android.content.Context;

/**
 * Last link of a cache check chain: says a cache is due only when its store allows it (a store
 * kept locally is always due; without a store the context decides, which it always does).
 */
public final class CacheLoader extends CacheStore {
    public final Context context;
    public final StoreConfig config;
    public String name;

    public CacheLoader(Context context) {
        super(null);
        this.context = context;
        this.config = null;
    }

    public CacheLoader(StoreConfig config) {
        super(null);
        // A null config leaves context null, so isExpired then always returns false.
        this.context = config == null ? null : config.context;
        this.config = config;
    }

    @Override
    public boolean isExpired() {
        return context != null && (config == null || config.local);
    }
}
