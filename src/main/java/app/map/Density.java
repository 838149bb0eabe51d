/*
 * Provides static helpers shared by the map code: a screen scale factor, reading one value from a
 * private preferences file, creating and sizing log stores, and the pieces of request signing. For
 * signing, timestamp() gives the time, sign() hashes package name, time and query through md5(),
 * and getXInfo() packs the device and app ids into a header value through serialize(). The only
 * shared mutable state is the public static density; every method works on its arguments alone.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen density of the map, its stored preferences, the log stores of its statistics and the
 * signing of its requests.
 */
public final class Density {
    private Density() {}

    /** Pixels per density-independent pixel, set when a map is built. */
    public static float density = 1.0f;

    /** The value stored under key in the preferences file name, or defaultValue. */
    public static Object getPreference(Context context, String name, String key, Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // contains() is checked first, so a missing key returns defaultValue without copying the
        // whole store through getAll().
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        // getAll() hands back values of whatever type was stored (String, Integer, Boolean, Float,
        // Long or a String set), so the caller must cast; a stored null also falls back to
        // defaultValue.
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Both factories return a fresh LogFile whose fields keep their defaults until configure()
     * sets them.
     */
    public static LogFile newLogFile() {
        return new LogFile();
    }

    public static LogFile createLogFile() {
        return new LogFile();
    }

    /**
     * Sets up a log store: records of type go to files/amap_logs/type, at most maxCount records
     * and maxSize bytes, under the given version.
     */
    public static void configure(Context context, LogFile logFile, String type, int maxCount,
            int maxSize, String version) {
        logFile.name = type;
        logFile.maxCount = maxCount;
        logFile.maxSize = maxSize;
        // A version that is not a plain integer, e.g. "1.2" or null, makes parseInt throw and is
        // stored as 0.
        try {
            logFile.version = Integer.parseInt(version);
        } catch (NumberFormatException e) {
            logFile.version = 0;
        }
        // With a null context dir is left untouched, so any directory set earlier stays in place.
        if (context != null) {
            logFile.dir = new File(new File(context.getFilesDir(), "amap_logs"), type);
        }
    }

    /** The current time in ms, as sent with signed requests. */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Signature of a request: MD5 (hex) of the package name, the timestamp and the query joined
     * by colons.
     */
    public static String sign(Context context, String timestamp, String query) {
        String packageName = context == null ? "" : context.getPackageName();
        // Parts are joined with colons, e.g. package "app.x", timestamp "123" and query "a=1" hash
        // the text "app.x:123:a=1".
        return md5(packageName + ":" + timestamp + ":" + query);
    }

    /** The device description as "deviceId,appId" in UTF-8. */
    public static byte[] serialize(DeviceInfo info) {
        // Null ids are written as nothing, so the comma always separates the two fields, e.g. ids
        // "d1" and null give "d1,".
        String text = (info.deviceId == null ? "" : info.deviceId) + "," + (info.appId == null ? "" : info.appId);
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The X-INFO header: the device description, Base64 encoded. */
    public static String getXInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.deviceId = DebugLogger.getDeviceId(context);
        info.appId = DebugLogger.getAppId(context);
        return Base64.encode(serialize(info));
    }

    public static String formatDay(long time) {
        // A new SimpleDateFormat is made per call because the class is not thread-safe; Locale.US
        // keeps the digits ASCII, and the device's default time zone decides the day.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    /**
     * Returns 32 lowercase hex characters; any failure, such as MD5 being unavailable, returns an
     * empty string instead of throwing.
     */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF turns the signed byte into 0..255 so -1 prints as "ff" rather than a
                // negative number, and %02x pads, e.g. 10 becomes "0a".
                builder.append(String.format(Locale.US, "%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
