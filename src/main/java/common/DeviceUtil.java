/*
 * Static holder of one id string, shared by both methods under the class lock, so the cache and
 * the lazy read never interleave.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id of the speech module: kept in memory once known, and in the "com.iflytek.id"
 * preferences (DeviceIdSaver writes it there).
 */
public final class DeviceUtil {

    private static String deviceId;

    private DeviceUtil() {
    }

    /**
     * A null or empty id here makes the next getUniqueId fall back to the preferences.
     */
    public static synchronized void cacheDeviceId(String id) {
        deviceId = id;
    }

    /**
     * The cached id, else the stored one; "" when none was saved yet.
     */
    public static synchronized String getUniqueId(Context context) {
        if (deviceId == null || deviceId.isEmpty()) {
            // Mode 0 is MODE_PRIVATE. An empty stored value leaves the cache empty, so the next
            // call reads the preferences again.
            SharedPreferences preferences = context.getSharedPreferences("com.iflytek.id", 0);
            deviceId = preferences.getString("pref.deviceid.key", "");
        }
        return deviceId;
    }
}
