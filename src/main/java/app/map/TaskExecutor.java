/*
 * Builds one process-wide executor when the class loads. A thread factory and pool settings (core
 * size from BoundedThreadPool, at most 30 threads, a name prefix) configure a BoundedThreadPool.
 * That pool's sizes, keep-alive time and work queue then set up the ThreadPoolExecutor stored in
 * pool.
 */
package app.map;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends BaseExecutor {

    public static final TaskExecutor instance;

    static {
        PoolThreadFactory threadFactory = new PoolThreadFactory();
        PoolConfig config = new PoolConfig();
        config.corePoolSize = BoundedThreadPool.CORE_POOL_SIZE;
        config.maxPoolSize = 30;
        config.threadFactory = threadFactory;
        config.threadNamePrefix = "amap-global-threadPool";
        BoundedThreadPool boundedPool = new BoundedThreadPool(config);
        config.threadFactory = null;
        config.threadNamePrefix = null;
        TaskExecutor taskExecutor = new TaskExecutor();
        taskExecutor.tasks = new ConcurrentHashMap();
        taskExecutor.periodicTask = new PeriodicTask(taskExecutor, 13);

        try {
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(boundedPool.corePoolSize, boundedPool.maxPoolSize, boundedPool.keepAliveSeconds, TimeUnit.SECONDS, boundedPool.workQueue, boundedPool);
            taskExecutor.pool = threadPoolExecutor;
            // Core threads also time out when idle, so the pool can shrink to no threads at all.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            // If the executor cannot be created, the error is logged and instance is still
            // published, with no pool assigned.
            ErrorLog.logThrowable("TPool", "ThreadPool", e);
        }

        instance = taskExecutor;
    }
}
