/*
 * Static helpers for blank-text checks, Base64 encoding of UTF-8 text and bulk writes to a private
 * SharedPreferences file. The blank check guards saveMap against a blank file name, and encode
 * passes null through unchanged.
 */
package app.sdklog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * String checks, the encoding of log text before upload, and saving string pairs to a private
 * preferences file, for the SDK log and device-id code.
 */
public class DensityUtils {

    /** True for null, "" or text of blanks only. */
    public static boolean isEmpty(String text) {
        // trim removes spaces and control characters, so "  \n" counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** The text's UTF-8 bytes in Base64 without line breaks; null stays null. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Writes every pair of map into the private preferences file name. */
    public static void saveMap(Context context, String name, Map<String, String> map) {
        if (context == null || isEmpty(name) || map == null) {
            return;
        }
        // Uses one editor for all pairs so they are stored together.
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply updates the in-memory preferences at once and writes the file in the background.
        editor.apply();
    }
}
