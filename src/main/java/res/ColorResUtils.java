/*
 * Thin static wrapper over ContextCompat.getColor, which resolves the id to a packed ARGB int.
 */
package res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads colour resources. */
public final class ColorResUtils {
    private ColorResUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
