/*
 * Lazily creates one main-looper Handler and hands the same instance out everywhere; getHandler is
 * only an alias of get.
 */
package app.map;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that search results are delivered through. */
public final class HandlerProvider {
    private HandlerProvider() {}

    private static Handler handler;

    /**
     * synchronized so two threads asking at once cannot create two handlers; getMainLooper works
     * from any thread.
     */
    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Handler getHandler() {
        return get();
    }
}
