/*
 * Forwards each message to the wrapped handler's handleMessage and discards any BadTokenException
 * or IllegalStateException thrown there.
 */
package com.lornelio.xbase.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

final class SafeHandler extends Handler {

    private Handler mHandler;

    public SafeHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            mHandler.handleMessage(message);
        } catch (WindowManager.BadTokenException|IllegalStateException e) {
        }
    }
}
