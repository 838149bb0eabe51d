/*
 * Maps a MIME type to its track type through ExoPlayer's MimeTypes; the class holds no state and
 * cannot be instantiated.
 */
package media;

import com.google.android.exoplayer2.util.MimeTypes;

/** Track types of media by their MIME type. */
public final class UseCouponFragment {

    private UseCouponFragment() {}

    /** The C.TRACK_TYPE_ of the MIME type, -1 (unknown) when it has none. */
    public static int trackTypeOf(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
