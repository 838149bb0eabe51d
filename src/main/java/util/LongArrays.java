/*
 * Copies the SDK level, manufacturer and model from Build into constants once, when the class is
 * first loaded.
 */
package util;

import android.os.Build;

/** Facts about the device the media code runs on. */
public final class LongArrays {

    private LongArrays() {}

    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;
}
