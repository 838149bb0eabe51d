/*
 * Subclasses assign pool and tasks. submit wraps each task in a FutureTask that removes its own
 * map entry when it ends, so tasks holds only tasks that are queued or running, and cancel looks
 * the future up there. A missing or shut-down pool makes submit run the task inline, so a
 * submitted task is not guaranteed to run asynchronously.
 */
package app.map;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the map SDK's background tasks on a thread pool, keeping each running task's future until
 * it ends. Without a pool a task runs on the caller's thread.
 */
public abstract class BaseExecutor {
    /**
     * While it is null, submit still runs tasks but cancel has nothing to look up and does
     * nothing.
     */
    public ConcurrentHashMap<BackgroundTask, Future<?>> tasks;
    /** Housekeeping callback of the executor. */
    public Object periodicTask;
    public ThreadPoolExecutor pool;

    public void submit(final BackgroundTask task) {
        if (task == null) {
            return;
        }
        ThreadPoolExecutor executor = pool;
        if (executor == null || executor.isShutdown()) {
            // Inline fallback: the task runs to completion on the caller's thread before submit
            // returns and is never entered into tasks.
            task.run();
            return;
        }
        try {
            FutureTask<Object> future = new FutureTask<Object>(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // The removal sits in finally so the entry goes even if the task throws.
                        if (tasks != null) {
                            tasks.remove(task);
                        }
                    }
                }
            }, null);
            if (tasks != null) {
                // The entry is put before execute so that a cancel issued right after submit finds
                // the future. Putting it afterwards could let a fast task remove its entry first
                // and leave a stale one behind.
                tasks.put(task, future);
            }
            executor.execute(future);
        } catch (Throwable t) {
            if (tasks != null) {
                tasks.remove(task);
            }
            ErrorLog.logThrowable("TPool", "addTask", t);
        }
    }

    /** Cancels the task if it is still running or waiting. */
    public void cancel(BackgroundTask task) {
        if (tasks == null || task == null) {
            return;
        }
        Future<?> future = tasks.remove(task);
        if (future != null) {
            // true interrupts the worker if the task has already started. A task still queued
            // never starts, and its wrapper's finally never runs, which is why cancel removes the
            // entry itself.
            future.cancel(true);
        }
    }
}
