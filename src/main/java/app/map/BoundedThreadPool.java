/*
 * Derives a thread pool's core and maximum sizes from a PoolConfig and also acts as the pool's
 * rejection handler. An executor that uses it as handler and has a full 256-slot queue and no free
 * threads runs the rejected task on the thread that submitted it.
 */
package app.map;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Sizes and queue of the map SDK's thread pool, taken from a PoolConfig; it is also the pool's
 * rejection handler, which runs a rejected task on the caller's thread.
 */
public final class BoundedThreadPool implements RejectedExecutionHandler {
    /** Core threads: one per processor, at least 2 and at most 4. */
    public static final int CORE_POOL_SIZE =
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 4));

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long keepAliveSeconds = 30L;
    public final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(256);
    public final ThreadFactory threadFactory;
    public final String threadNamePrefix;

    public BoundedThreadPool(PoolConfig config) {
        // A zero or negative configured core size falls back to CORE_POOL_SIZE.
        this.corePoolSize = config.corePoolSize > 0 ? config.corePoolSize : CORE_POOL_SIZE;
        // The maximum is never below the core size, e.g. core 4 with a configured max of 2 gives
        // max 4.
        this.maxPoolSize = Math.max(this.corePoolSize, config.maxPoolSize);
        this.threadFactory = config.threadFactory;
        this.threadNamePrefix = config.threadNamePrefix;
        // Only a PoolThreadFactory receives the prefix, and a null prefix leaves the factory's own
        // name untouched.
        if (threadFactory instanceof PoolThreadFactory && threadNamePrefix != null) {
            ((PoolThreadFactory) threadFactory).namePrefix = threadNamePrefix;
        }
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        // Once the executor is shut down, a rejected task is dropped instead of run.
        if (!executor.isShutdown()) {
            task.run();
        }
    }
}
