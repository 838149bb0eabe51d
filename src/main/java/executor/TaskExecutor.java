/*
 * A single post method that returns a boolean for each task.
 */
package executor;

/** Runs posted tasks on its thread. */
public interface TaskExecutor {
    boolean post(Runnable task);
}
