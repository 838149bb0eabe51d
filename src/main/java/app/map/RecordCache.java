/*
 * Holds records in memory with a dirty flag for the saving Callback. The file sits in the app's
 * files directory, and the key comes from AssetBitmapLoader.getCryptoKey.
 */
package app.map;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.LinkedList;

/**
 * Records kept in an encrypted file; a Callback (kind 25) saves them every minute while the cache
 * runs and something changed.
 */
public final class RecordCache {
    public final LinkedList<CacheRecord> records = new LinkedList<>();
    public final File file;
    public final String key;
    public final Handler handler;
    public final Callback callback;
    public boolean dirty;
    public boolean stopped;

    public RecordCache(Context context, String fileName, Handler handler) {
        this.file = new File(context.getFilesDir(), fileName);
        this.key = AssetBitmapLoader.getCryptoKey(context);
        this.handler = handler;
        this.callback = new Callback(this, 25);
    }

    /**
     * Synchronized on the cache; a null record is dropped and does not set dirty.
     */
    public synchronized void add(CacheRecord record) {
        if (record != null) {
            records.add(record);
            dirty = true;
        }
    }
}
