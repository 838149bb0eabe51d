/*
 * Stores an item or search request. When run, it answers the receiver with RESULT_ERROR and a null
 * bundle. holder, query and extras are kept but not read by run.
 */
package browsertask;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import androidx.media.MediaBrowserServiceCompat;

import app.map.KeyboardStateListener;
import media.BrowserServiceHolder;

/**
 * A media browser client asks for one item (CountdownListener kind 5, what 5) or searches (what 8).
 * Results go through the service's own handler; here the receiver is answered RESULT_ERROR.
 */
public final class ResultTask implements Runnable {
    public final BrowserServiceHolder holder;
    public final KeyboardStateListener callbacks;
    public final String query;
    public final Bundle extras;
    public final ResultReceiver receiver;

    public ResultTask(BrowserServiceHolder holder, KeyboardStateListener callbacks, String itemId, ResultReceiver receiver) {
        // An item lookup is stored like a search with null extras, with query holding the item id.
        this(holder, callbacks, itemId, null, receiver);
    }

    public ResultTask(BrowserServiceHolder holder, KeyboardStateListener callbacks, String query, Bundle extras, ResultReceiver receiver) {
        this.holder = holder;
        this.callbacks = callbacks;
        this.query = query;
        this.extras = extras;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // receiver must be non-null, because both constructors pass it through unchecked.
        receiver.send(MediaBrowserServiceCompat.RESULT_ERROR, null);
    }
}
