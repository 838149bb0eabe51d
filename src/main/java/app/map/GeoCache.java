/*
 * Keeps an in-memory map from string keys to CacheEntry records of priority, timestamp and
 * last-seen time. The map is seeded at construction from a file in the app's files directory whose
 * lines are Base64 text, decrypted with cryK into "key,priority,timestamp[,lastSeen]". The type
 * field picks whether stored objects are read as CacheItem (0) or CacheRecord (anything else) when
 * deriving key, priority and timestamp, and it also sets getLimit and getTtl. update merges a
 * batch through putEntry, which also writes timestamps back onto the batch objects and raises
 * dirty when the map changes.
 */
package app.map;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * 条目缓存，创建时从文件加载
 */
public final class GeoCache {

    public final ConcurrentHashMap entries; // 缓存键与权重、时间

    public final int type;

    public File file;

    public boolean dirty;

    public String cryK;

    public Handler handler;

    public final Callback callback;

    public boolean loaded;

    /**
     * With a null context the constructor stops after setting the map and callback, leaving file,
     * handler and cryK null.
     */
    public GeoCache(Context ctx, String fileName, Handler handler, int type) {
        this.type = type;
        this.loaded = false;
        this.entries = new ConcurrentHashMap();
        this.cryK = null;
        this.callback = new Callback(this, 24);

        if (ctx == null) return;

        this.handler = handler;
        // An empty or null name falls back to a fixed default file name.
        String fileName2 = TextUtils.isEmpty(fileName) ? "unknow" : fileName;

        cryK = AssetBitmapLoader.getCryptoKey(ctx);
        String filePath = ctx.getFilesDir().getPath();

        try {
            this.file = new File(filePath, fileName2);
        } catch (Throwable th) {
            // keep the file unset
        }

        try {
            ArrayList<String> lines = (ArrayList<String>) AssetBitmapLoader.readLines(file);

            // 读取数据
            for (String o : lines) {
                try {
                    byte[] decodedBase64 = Base64.decode(o);
                    byte[] decipheredEntry = Crypto.decrypt(decodedBase64, this.cryK);
                    String line = new String(decipheredEntry, "UTF-8");
                    String[] parts = line.split(",");
                    // Three-field lines lack a last-seen value, so the current elapsedRealtime is
                    // used. A later line with the same key overwrites an earlier one.
                    long lastSeen = parts.length >= 4 ? Long.parseLong(parts[3]) : SystemClock.elapsedRealtime();

                    this.entries.put(parts[0], new CacheEntry(Integer.parseInt(parts[1]), Long.parseLong(parts[2]), lastSeen));
                } catch (Throwable th) {
                    // 数据损坏时删除缓存文件
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable th) {
            // stop loading on failure
        }
    }

    /**
     * 将找到的数据插入到数据结构中
     * @param entry 要插入的数据
     */
    public final void update(ArrayList entry) {
        // Every item in the batch is stamped with the same time.
        long currentTime = SystemClock.elapsedRealtime();
        Iterator iterator = entry.iterator();
        while (iterator.hasNext()) {
            Object p = iterator.next();
            putEntry(currentTime, p);
        }
        if (entries.size() >= entry.size()) {
            dirty = true;
        }
        // Past 16384 keys the map is rebuilt from this batch alone. For example, 16380 keys plus
        // 10 new ones leaves only those 10, each with lastSeen set to currentTime.
        if (entries.size() > 16384 || getLimit() <= 0) {
            entries.clear();
            Iterator iterator2 = entry.iterator();
            while (iterator2.hasNext()) {
                Object p2 = iterator2.next();
                this.entries.put(keyOf(p2), new CacheEntry(getPriority(p2), getTimestamp(p2), currentTime));
            }
        }
    }


    public final long getLimit() {
        switch (this.type) {
            case 0:
                return 100L;
            case 1:
            default:
                return 1000L;
        }
    }

    /**
     * Objects must match type, since a mismatched class throws ClassCastException. Null maps to
     * the empty key.
     */
    public final String keyOf(Object object) {
        switch (this.type) {
            case 0:
                CacheItem cacheItem = (CacheItem) object;
                return cacheItem == null ? "" : cacheItem.buildKey();
            case 1:
            default:
                CacheRecord cacheRecord = (CacheRecord) object;
                return cacheRecord == null ? "" : cacheRecord.group + "#" + cacheRecord.id;
        }
    }

    public final long getTimestamp(Object object) {
        switch (this.type) {
            case 0:
                CacheItem cacheItem = (CacheItem) object;
                return cacheItem == null ? 0 : cacheItem.timeStamp;
            case 1:
            default:
                CacheRecord cacheRecord = (CacheRecord) object;
                return cacheRecord == null ? 0 : cacheRecord.timestamp;
        }
    }

    public final int getPriority(Object object) {
        switch (this.type) {
            case 0:
                CacheItem cacheItem = (CacheItem) object;
                // Null defaults differ by type: 99 for CacheItem and -113 for CacheRecord.
                return cacheItem == null ? 99 : cacheItem.priority;
            case 1:
            default:
                CacheRecord cacheRecord = (CacheRecord) object;
                return cacheRecord == null ? -113 : cacheRecord.priority;
        }
    }

    public final void setTimestamp(long j, Object object) {
        switch (this.type) {
            case 0:
                CacheItem cacheItem = (CacheItem) object;
                if (cacheItem != null) {
                    cacheItem.timeStamp = j;
                    return;
                }
                return;
            case 1:
            default:
                CacheRecord cacheRecord = (CacheRecord) object;
                if (cacheRecord != null) {
                    cacheRecord.timestamp = j;
                    return;
                }
                return;
        }
    }

    public final void putEntry(long j, Object entry) {
        // Null items and negative timestamps are skipped, so such items are neither stored nor
        // restamped.
        if (entry == null || getTimestamp(entry) < 0) {
            return;
        }

        String key = this.keyOf(entry);
        ConcurrentHashMap concurrentHashMap = this.entries;
        CacheEntry cacheEntry = (CacheEntry) concurrentHashMap.get(key);
        if (cacheEntry == null) {
            setTimestamp(j, entry);
            concurrentHashMap.put(key, new CacheEntry(getPriority(entry), getTimestamp(entry), j));
            this.dirty = true;
        } else {
            // Seeing a key again only refreshes lastSeen unless its priority changed. Example:
            // stored at 1000 with priority 5, then seen at 5000: with priority 5 the item gets
            // timestamp 1000 back; with priority 7 the item and entry both get 5000.
            cacheEntry.lastSeen = j;
            if (cacheEntry.priority != getPriority(entry)) {
                setTimestamp(j, entry);
                cacheEntry.priority = getPriority(entry);
                cacheEntry.timestamp = getTimestamp(entry);
                this.dirty = true;
            } else {
                setTimestamp(cacheEntry.timestamp, entry);
            }
        }
    }

    public final long getTtl() {
        switch (this.type) {
            case 0:
                // Type 0 has the longer value, 120000 against 60000 for all other types.
                return 120000L;
            case 1:
            default:
                return 60000L;
        }
    }

}
