/*
 * Ends a round of events on the handler's looper: message 0 walks the owner's listener holders,
 * and each holder that got events since its last report passes its flags to the owner's result
 * listener.
 */
package util;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

import app.map.WebCacheLoader;

/**
 * Message handler of a listener set: message 0 ends a round of events, telling every listener
 * that got events which event flags it received.
 */
public final class CallbackAdapter implements Handler.Callback {
    public final WebCacheLoader owner;

    public CallbackAdapter(WebCacheLoader owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any other message returns false, so the handler does not count it as handled.
        if (msg.what != 0) {
            return false;
        }
        ResultListener listener = (ResultListener) owner.listener;
        for (Object o : (CopyOnWriteArraySet) owner.assetVersion) {
            ((ListenerHolder) o).iterationFinished(listener);
        }
        return true;
    }
}
