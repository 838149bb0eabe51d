/*
 * Subclasses put their work in runTask. run is final, so the catch-all wrapper cannot be bypassed,
 * and any Throwable is logged instead of reaching the pool's worker thread.
 */
package app.map;

/** Work run on the map SDK's thread pool; failures are logged, never thrown to the pool. */
public abstract class BackgroundTask implements Runnable {

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable t) {
            ErrorLog.logThrowable("BackgroundTask", "run", t);
        }
    }
}
