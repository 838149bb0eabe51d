/*
 * A handler thread whose run loop swallows any throwable, so a crash ends the thread without an
 * error.
 */
package app.map;

import android.os.HandlerThread;

public final class SafeHandlerThread extends HandlerThread {

    @Override
    public final void run() {
        try {
            super.run();
        } catch (Throwable e) {
        }

    }

    public SafeHandlerThread(String name) {
        super(name);
    }
}
