/*
 * Stores a device id when run. Mode 0 caches it through DeviceUtil and commits it to shared
 * preferences, and any other mode hands it to KeyboardUtils.save.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.cloud.msc.util.log.DebugLog$a;

import keyboard.KeyboardUtils;

import logging.AppLogger;

public final class DeviceIdSaver implements Runnable {
    public final int mode;
    public final Context context;
    public final String deviceId;

    public DeviceIdSaver(Context context, String deviceId, int mode) {
        this.mode = mode;
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        String deviceId = this.deviceId;
        Context context = this.context;
        switch (mode) {
            case 0:
                DeviceUtil.cacheDeviceId(deviceId);

                // Persist the identifier in shared preferences when possible.
                try {
                    // commit writes synchronously inside run. Any failure is swallowed after the
                    // id has already been cached, so the cache and the stored preference can
                    // differ.
                    SharedPreferences preferences = context.getSharedPreferences("com.iflytek.id", 0);
                    if (null != preferences) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("pref.deviceid.key", deviceId);
                        editor.commit();
                    }
                } catch (Throwable t) {
                    DebugLog$a debugLog = AppLogger.logLevel;
                }
                break;
            default:
                KeyboardUtils.save(context, deviceId);
                break;
        }

    }

}
