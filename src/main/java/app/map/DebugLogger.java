/*
 * Static helpers that read app and device facts through the Android framework: the manifest key,
 * the signing certificate digest, network type and operator, the Android id and the package name.
 * Most lookups that can fail are caught and return "" or -1 instead of throwing, so request
 * builders can use the values directly. log and openEditor are thin wrappers over Log and
 * SharedPreferences.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Locale;

/** Debug log of the map SDK and the facts about app and device its requests carry. */
public final class DebugLogger {
    private DebugLogger() {}

    /** Manifest meta-data name of the Amap key. */
    public static final String KEY_META_NAME = "com.amap.api.v2.apikey";

    /** Logs the parts joined by spaces under the given level. */
    public static void log(int level, Object... parts) {
        // Parts are joined with single spaces and a null part prints as "null". The level only
        // forms the tag, and every call logs at debug priority, e.g. level 3 logs under amap-3.
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        Log.d("amap-" + level, builder.toString());
    }

    /** The Amap key from the manifest meta-data, "" when absent. */
    public static String getKey(Context context) {
        try {
            // GET_META_DATA is required here, because without it the metaData bundle is null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                String key = metaData.getString(KEY_META_NAME);
                return key == null ? "" : key;
            }
        } catch (Throwable t) {
            // Failures such as a missing package are logged and fall through to "".
            Logger.log("DebugLogger", "getKey", t);
        }
        return "";
    }

    public static SharedPreferences.Editor openEditor(Context context, String name) {
        // MODE_PRIVATE limits the file to this app. Edits take effect only after the caller
        // applies or commits the editor.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        // A null editor is ignored.
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    /** Prepares the device facts read by later calls; nothing needs caching here. */
    public static void prepare(Context context) {
    }

    /** 0 lets requests use the system proxy; set to 1 to send them directly. */
    public static int proxyMode = 0;

    public static int getProxyMode(Context context) {
        // The context is not consulted; the result is always the static proxyMode.
        return proxyMode;
    }

    /** SHA-1 of the app's first signing certificate in hex, "" when it cannot be read. */
    public static String getPackageSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first certificate is hashed, so an app with several signers is identified
            // by its first one.
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // Each byte becomes two uppercase hex digits and the pairs are joined by colons.
                // For example, bytes 0A FF give "0A:FF", and a full SHA-1 gives 59 characters.
                builder.append(String.format(Locale.US, "%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), -1 without one. */
    public static int getActiveNetworkType(Context context) {
        // This method has no catch, so a SecurityException from getActiveNetworkInfo when
        // ACCESS_NETWORK_STATE is missing reaches the caller.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, for example in airplane mode, the result is -1.
        return info == null ? -1 : info.getType();
    }

    /** The mobile network type (TelephonyManager.NETWORK_TYPE_*), -1 when unknown. */
    public static int getNetworkType(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkType needs phone-state permission on newer Android. Any throwable,
            // including the SecurityException, gives -1.
            return manager == null ? -1 : manager.getNetworkType();
        } catch (Throwable t) {
            return -1;
        }
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // This method has no try block. A missing TelephonyManager or a null operator name both
        // give "".
        String operator = manager == null ? null : manager.getNetworkOperatorName();
        return operator == null ? "" : operator;
    }

    /** The Android id of the device, "" when unavailable. */
    public static String getDeviceId(Context context) {
        try {
            // ANDROID_ID is scoped per device and, on newer Android, also per app signing key. A
            // null value becomes "".
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }

    /** The package name identifies the app. */
    public static String getAppId(Context context) {
        // Returns the package name directly, so no lookup can fail here.
        return context.getPackageName();
    }
}
