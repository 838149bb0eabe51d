/*
 * Holds device facts for the speech engine: two volatile strings filled elsewhere, and a parameter
 * set built from Build values.
 */
package device;

import android.content.Context;
import android.os.Build;

import app.speech.SpeechParams;

/**
 * What the speech module tells the engine about the device: the browser user agent (read once
 * on the main thread, common.InitCallback), the device type and the device's make and system.
 */
public final class DeviceInfo {

    /**
     * Volatile so that a value written on one thread is seen by readers on others; both stay null
     * until set.
     */
    public static volatile String userAgent;
    public static volatile String deviceType;

    /** Characters that would break the "key=value,key=value" parameter text, and what replaces them. */
    public static final String[][] replacements = {{",", " "}, {"=", " "}};

    private DeviceInfo() {
    }

    public static SpeechParams collectParams(Context context) {
        SpeechParams params = new SpeechParams();
        // All four values come from Build under "os." keys, with the SDK level turned into text.
        params.put("os.manufact", Build.MANUFACTURER, false);
        params.put("os.model", Build.MODEL, false);
        params.put("os.release", Build.VERSION.RELEASE, false);
        params.put("os.sdk", String.valueOf(Build.VERSION.SDK_INT), false);
        return params;
    }
}
