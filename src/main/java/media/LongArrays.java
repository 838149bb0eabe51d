/*
 * Holds a shared empty byte array and the device's API level, read once at class load.
 * trackTypeName maps track type numbers to names for logs.
 */
package media;

import android.os.Build;

/** Shared constants and names of the media code. */
public final class LongArrays {

    private LongArrays() {}

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final int sdkInt = Build.VERSION.SDK_INT;

    /** Name of a track type (the C.TRACK_TYPE_ numbers) for logs. */
    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case -2:
                return "none";
            case -1:
                return "unknown";
            case 0:
                return "default";
            case 1:
                return "audio";
            case 2:
                return "video";
            case 3:
                return "text";
            case 4:
                return "image";
            case 5:
                return "metadata";
            case 6:
                return "camera motion";
            default:
                // Numbers from 10000 up are named custom with the number, so 10001 gives "custom
                // (10001)". Any other unlisted number gives "?".
                return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }
}
