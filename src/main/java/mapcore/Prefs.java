/*
 * put writes one text value into private shared preferences. apply saves to disk in the
 * background, so put returns before the value is stored, though reads in this process see it at
 * once. A null context is ignored.
 */
package mapcore;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores the map SDK's settings sections as text, read back through app.map.Density.getPreference. */
public final class Prefs {
    public static final String NAME = "mapcore_config";

    private Prefs() {
    }

    public static void put(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
