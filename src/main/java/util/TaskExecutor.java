/*
 * Wraps a Handler bound to the given looper and callback: messages sent to it reach the callback,
 * while post runs runnables on the looper without consulting the callback.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks and messages on one looper through its handler. */
public final class TaskExecutor {
    public final Handler handler;

    public TaskExecutor(Looper looper, Handler.Callback callback) {
        this.handler = new Handler(looper, callback);
    }

    public static TaskMessage obtain() {
        return TaskMessage.obtain();
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
