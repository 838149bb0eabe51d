/*
 * Creates daemon threads named prefix-1, prefix-2 and so on.
 */
package app.map;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the map SDK's pool threads, named with a running number. */
public final class PoolThreadFactory implements ThreadFactory {
    /**
     * Shared by all calls, so names stay unique; changing namePrefix affects only later threads.
     */
    private final AtomicInteger count = new AtomicInteger(1);
    public String namePrefix = "amap-pool";

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, namePrefix + "-" + count.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
