/*
 * Creates a new TaskExecutor on each call, handing the looper and callback through unchanged.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/** Makes task executors on a looper. */
public class ExecutorFactory {
    public TaskExecutor createExecutor(Looper looper, Handler.Callback callback) {
        return new TaskExecutor(looper, callback);
    }
}
