/*
 * Handler that sets the gesture and zoom-control flags of the given settings object on its
 * looper's thread, so messages posted from any thread are applied there one at a time, in order.
 */
package app.map;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Applies changes of the UI settings on the main thread: message what is the setting (0 zoom
 * controls, 1 scroll, 2 zoom, 3 rotate, 4 tilt gestures), arg1 1 turns it on.
 */
public final class UiSettingsHandler extends Handler {
    public final CartZhItemChildClickListener settings;

    public UiSettingsHandler(CartZhItemChildClickListener settings, Looper looper) {
        super(looper);
        this.settings = settings;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any arg1 other than 1, such as 0 or 2, turns the setting off.
        boolean on = msg.arg1 == 1;
        switch (msg.what) {
            case 0:
                settings.zoomControlsEnabled = on;
                break;
            case 1:
                settings.scrollGesturesEnabled = on;
                break;
            case 2:
                settings.zoomGesturesEnabled = on;
                break;
            case 3:
                settings.rotateGesturesEnabled = on;
                break;
            case 4:
                settings.tiltGesturesEnabled = on;
                break;
            // Unknown what values are ignored and change nothing.
            default:
                break;
        }
    }
}
