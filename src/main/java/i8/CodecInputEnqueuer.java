/*
 * start() creates the Handler once, starting the thread if needed, and returns that same Handler
 * on every later call; being synchronized, concurrent first calls still create only one.
 */
package i8;

import android.os.Handler;
import android.os.HandlerThread;

/** Queues a codec's input buffers on its own thread (started on first use). */
public final class CodecInputEnqueuer {
    public final HandlerThread thread;
    public Handler handler;

    public CodecInputEnqueuer(HandlerThread thread) {
        this.thread = thread;
    }

    public synchronized Handler start() {
        if (handler == null) {
            if (!thread.isAlive()) {
                thread.start();
            }
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
