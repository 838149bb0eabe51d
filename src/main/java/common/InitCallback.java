/*
 * Handler.Callback whose fields choose the job; only kind 0 with message 1 does any work, storing
 * the result in a static field.
 */
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;

import device.DeviceInfo;
import logging.AppLogger;

/**
 * Runs on the main thread: message 1 reads the browser user agent into DeviceInfo.userAgent
 * (kind 0).
 */
public final class InitCallback implements Handler.Callback {

    public final Context context;
    public final int kind;

    public InitCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 0 && msg.what == 1) {
            try {
                DeviceInfo.userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable t) {
                // Any Throwable is logged and swallowed: userAgent keeps its previous value and
                // the message still counts as handled.
                AppLogger.error();
            }
            return true;
        }
        // False hands other messages and kinds back to the Handler's own handling.
        return false;
    }
}
