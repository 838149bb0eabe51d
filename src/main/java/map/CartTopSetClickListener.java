/*
 * Sets up the bookkeeping of one cache directory. The constructor fills every field and then
 * starts an ActionTask of kind 14 on a new thread. The counters can therefore still be rising
 * after construction returns.
 */
package map;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import animation.ActionTask;

/**
 * State of one disk cache directory: how many cache files it holds, their total size and each
 * file's last use time, with the limits past which the least recently used files are evicted.
 * On creation a background task counts the files already there. Each counter is reachable under
 * two names (count/fileCount, size/totalSize, entries/lastModifiedMap) that share one object.
 */
public final class CartTopSetClickListener {

    public static final long DEFAULT_MAX_SIZE = 104857600L;
    public static final int DEFAULT_MAX_COUNT = 100;

    public final File directory;
    public final long maxSize;
    public final int maxCount;

    public final AtomicInteger count;
    public final AtomicInteger fileCount;
    public final AtomicLong size;
    public final AtomicLong totalSize;
    public final Map<File, Long> entries;
    public final Map<File, Long> lastModifiedMap;

    public CartTopSetClickListener(File directory) {
        // Uses DEFAULT_MAX_SIZE and DEFAULT_MAX_COUNT as the limits.
        this(directory, DEFAULT_MAX_SIZE, DEFAULT_MAX_COUNT);
    }

    public CartTopSetClickListener(File directory, long maxSize, int maxCount) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.fileCount = this.count = new AtomicInteger();
        this.totalSize = this.size = new AtomicLong();
        // A synchronized map is used because the counting thread and callers can reach it at once.
        // Iterating over it still needs a lock on the map itself.
        this.lastModifiedMap = this.entries = Collections.synchronizedMap(new HashMap<File, Long>());
        // This is the last step, after all fields are set, so the task never sees a half-built
        // object. No reference to the thread is kept, so it cannot be joined here.
        new Thread(new ActionTask(this, 14, directory)).start();
    }
}
