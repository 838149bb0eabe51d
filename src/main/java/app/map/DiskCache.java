/*
 * Stores byte arrays as files in one directory, one instance per directory, under a
 * least-recently-used limit on file count and total size. The bookkeeping lives in a
 * CartTopSetClickListener that is made only when first needed. Its directory, its map of file to
 * last-use time in milliseconds, its count and size counters and its maxCount and maxSize limits
 * are read and updated by each public method. put writes a file and then evicts the oldest
 * entries. getBytes reads a file, drops it if an embedded expiry has passed and otherwise marks it
 * as just used.
 */
package app.map;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import map.ByteArrayUtils;
import map.CartTopSetClickListener;

public final class DiskCache {
    /**
     * Registry of instances by key, shared by the whole process. It is written only inside the
     * class lock in getInstance.
     */
    public static final HashMap instances = new HashMap();

    public CartTopSetClickListener cache;
    public final String key;
    public final File dir;

    public DiskCache(String key, File file) {
        this.key = key;
        this.dir = file;
    }

    /**
     * The key is the absolute path plus a fixed suffix, so one path always maps to one instance.
     * The first lookup runs without the lock; repeating the lookup inside the lock keeps two
     * threads that both missed from each storing an instance.
     */
    public static DiskCache getInstance(File file) {
        String cacheKey = file.getAbsoluteFile() + "_104857600_100";
        HashMap hashMap = instances;
        DiskCache cdu = (DiskCache) hashMap.get(cacheKey);
        if (cdu == null) {
            synchronized (DiskCache.class) {
                cdu = (DiskCache) hashMap.get(cacheKey);
                if (cdu == null) {
                    cdu = new DiskCache(cacheKey, file);
                    hashMap.put(cacheKey, cdu);
                }
            }
        }
        return cdu;
    }

    /**
     * Deletes the files that CduFileFilter(1) accepts. Nothing happens when the cache can't be
     * made or no file matches.
     */
    public void clearAll() {
        CartTopSetClickListener lruCache = ensureCache();
        if (lruCache == null) {
            return;
        }
        File[] listFiles = ((File) lruCache.directory).listFiles(new CduFileFilter(1));
        if (listFiles != null && listFiles.length > 0) {
            int length = listFiles.length;
            boolean allDeleted = true;
            int i = 0;
            while (true) {
                AtomicInteger atomicInteger = (AtomicInteger) lruCache.count;
                AtomicLong atomicLong = (AtomicLong) lruCache.size;
                Map io = (Map) lruCache.entries;
                if (i >= length) {
                    // Counters are only reset when every file could be deleted
                    if (allDeleted) {
                        io.clear();
                        atomicLong.set(0);
                        atomicInteger.set(0);
                    }
                    return;
                }
                File file = listFiles[i];
                // The length is read before deleting because a deleted file reports 0. Only a
                // successful delete lowers size, count and the map.
                long fileLength = file.length();
                if (!file.delete()) {
                    allDeleted = false;
                } else {
                    atomicLong.addAndGet(-fileLength);
                    atomicInteger.addAndGet(-1);
                    io.remove(file);
                }
                i++;
            }
        }
    }

    /**
     * If the directory exists, an earlier instance is kept. If the directory has to be created, a
     * new instance replaces any old one. If mkdirs fails, the old value, possibly null, is
     * returned, and every caller treats null as no cache.
     */
    public CartTopSetClickListener ensureCache() {
        CartTopSetClickListener b = this.cache;
        File file = this.dir;
        if (file.exists()) {
            if (this.cache == null) {
                this.cache = new CartTopSetClickListener(file);
            }
            b = this.cache;
        } else {
            if (file.mkdirs()) {
                b = new CartTopSetClickListener(file);
            } else {
                Log.e("CacheDiskUtils", "can't make dirs in " + file.getAbsolutePath());
            }
        }
        this.cache = b;
        return b;
    }

    /**
     * Prefixes "st_" and decodes with the platform default charset; returns null when nothing is
     * stored. For example, getString("abc") reads file "cdu_st_" + "abc".hashCode(), that is
     * "cdu_st_96354".
     */
    public String getString(String str) {
        byte[] bytes = getBytes("st_".concat(String.valueOf(str)));
        if (bytes == null) {
            return null;
        }
        return new String(bytes);
    }

    /**
     * The key needs at least three characters, because substring(0, 3) throws on anything shorter.
     * A null array is ignored.
     */
    public void put(String str, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        CartTopSetClickListener b = ensureCache();
        if (b == null) {
            return;
        }
        // File name: "cdu_" + the 3-character prefix of the key + hash of the remainder
        File file = new File((File) b.directory, "cdu_" + str.substring(0, 3) + str.substring(3).hashCode());
        // The existing file is about to be overwritten, so its old length and one count are taken
        // off first. They are added back from the new length after the write.
        if (file.exists()) {
            ((AtomicInteger) b.count).addAndGet(-1);
            ((AtomicLong) b.size).addAndGet(-file.length());
        }
        boolean fileReady = false;
        if (file.exists()) {
            if (file.isFile()) {
                fileReady = true;
            }
        } else {
            File parentFile = file.getParentFile();
            if (parentFile != null && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                try {
                    fileReady = file.createNewFile();
                } catch (IOException e) {
                }
            }
        }
        if (!fileReady) {
            Log.e("FileIOUtils", "create file <" + file + "> failed.");
        } else {
            FileChannel fileChannel = null;
            try {
                fileChannel = new FileOutputStream(file, false).getChannel();
                if (fileChannel == null) {
                    Log.e("FileIOUtils", "fc is null.");
                } else {
                    // With append set to false the file is already empty, so the write starts at
                    // 0. force(true) pushes the data to the device before the channel closes.
                    fileChannel.position(fileChannel.size());
                    fileChannel.write(ByteBuffer.wrap(bArr));
                    fileChannel.force(true);
                }
            } catch (IOException e) {
            } finally {
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // This runs whether or not the write succeeded. The current time stamp makes the file rank
        // newest for eviction.
        long currentTimeMillis = System.currentTimeMillis();
        file.setLastModified(currentTimeMillis);
        ((Map) b.entries).put(file, currentTimeMillis);
        ((AtomicInteger) b.count).addAndGet(1);
        ((AtomicLong) b.size).addAndGet(file.length());
        // Evict the least recently used files until both limits are met
        while (((AtomicInteger) b.count).get() > b.maxCount || ((AtomicLong) b.size).get() > b.maxSize) {
            // Count drops by one on every pass, whether or not a file was deleted; size drops only
            // when a delete succeeds, so a pass that deletes nothing ends the loop if size is still
            // over the limit.
            AtomicLong size = (AtomicLong) b.size;
            long freed = 0;
            boolean deleted = false;
            // Example: with maxCount 100 and a count of 101 after the add, one pass deletes the
            // oldest file, count drops to 100 and the loop stops. The scan for the smallest time
            // holds the map's lock.
            if (!((Map) b.entries).isEmpty()) {
                File oldest = null;
                long oldestTime = Long.MAX_VALUE;
                Set entrySet = ((Map) b.entries).entrySet();
                synchronized ((Map) b.entries) {
                    Iterator it = entrySet.iterator();
                    while (it.hasNext()) {
                        Map.Entry next = (Map.Entry) it.next();
                        Long time = (Long) next.getValue();
                        if (time < oldestTime) {
                            oldest = (File) next.getKey();
                            oldestTime = time;
                        }
                    }
                }
                if (oldest != null) {
                    long length = oldest.length();
                    if (oldest.delete()) {
                        ((Map) b.entries).remove(oldest);
                        freed = length;
                        deleted = true;
                    }
                }
            }
            size.addAndGet(-freed);
            ((AtomicInteger) b.count).addAndGet(-1);
            if (!deleted && size.get() > b.maxSize) {
                break;
            }
        }
    }

    /**
     * Returns null when the cache can't be made or no file exists for the key. The key has the
     * same three-character minimum as in put.
     */
    public byte[] getBytes(String str) {
        CartTopSetClickListener b = ensureCache();
        if (b == null) {
            return null;
        }
        File cacheFile = new File((File) b.directory, "cdu_" + str.substring(0, 3) + str.substring(3).hashCode());
        if (!cacheFile.exists()) {
            cacheFile = null;
        }
        if (cacheFile == null) {
            return null;
        }
        byte[] data = null;
        boolean readable = true;
        if (!cacheFile.exists()) {
            String absolutePath = cacheFile.getAbsolutePath();
            File file = null;
            if (absolutePath != null) {
                for (int i = 0; i < absolutePath.length(); i++) {
                    if (!Character.isWhitespace(absolutePath.charAt(i))) {
                        file = new File(absolutePath);
                        break;
                    }
                }
            }
            if (file == null || !file.exists()) {
                readable = false;
            }
        }
        if (readable) {
            FileChannel fileChannel = null;
            try {
                fileChannel = new RandomAccessFile(cacheFile, "r").getChannel();
                if (fileChannel == null) {
                    Log.e("FileIOUtils", "fc is null.");
                    data = new byte[0];
                } else {
                    ByteBuffer buffer = ByteBuffer.allocate((int) fileChannel.size());
                    // read returns 0 once the buffer, sized to the file, is full, and -1 at end of
                    // file, so the loop stops either way. An IOException leaves data null.
                    while (fileChannel.read(buffer) > 0) {
                    }
                    data = buffer.array();
                }
            } catch (IOException e) {
            } finally {
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e2) {
                    }
                }
            }
        }
        // Marked entries carry their expiry time in seconds at bytes 2..12 and the payload from byte 14
        long expiresAt = -1;
        if (ByteArrayUtils.hasMarker(data)) {
            try {
                // The stored value is in seconds and is turned into milliseconds. If it does not
                // parse, expiresAt stays -1 and the entry never expires.
                expiresAt = Long.parseLong(new String(ByteArrayUtils.copyRange(data, 2, 12))) * 1000;
            } catch (NumberFormatException e3) {
            }
        }
        Map map = (Map) b.entries;
        // An expired file is removed from the counters and the map only if the delete succeeds.
        // The caller gets null either way.
        if (expiresAt != -1 && System.currentTimeMillis() > expiresAt) {
            File expiredFile = new File((File) b.directory, "cdu_" + str.substring(0, 3) + str.substring(3).hashCode());
            if (!expiredFile.exists()) {
                expiredFile = null;
            }
            if (expiredFile != null) {
                long length = expiredFile.length();
                if (expiredFile.delete()) {
                    ((AtomicLong) b.size).addAndGet(-length);
                    ((AtomicInteger) b.count).addAndGet(-1);
                    map.remove(expiredFile);
                }
            }
            return null;
        }
        // A hit refreshes both the file time and the map time, so eviction in put treats the file
        // as recently used.
        long currentTimeMillis = System.currentTimeMillis();
        cacheFile.setLastModified(currentTimeMillis);
        map.put(cacheFile, currentTimeMillis);
        return ByteArrayUtils.hasMarker(data) ? ByteArrayUtils.copyRange(data, 14, data.length) : data;
    }

    @Override
    public String toString() {
        // Shows the registry key with Object's identity-based hash, since hashCode is not
        // overridden.
        return this.key + "@" + Integer.toHexString(hashCode());
    }
}
