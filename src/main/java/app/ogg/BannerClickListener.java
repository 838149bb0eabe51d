/*
 * Mutable pair filled while Ogg headers are read: the track format and the seeker, each left null
 * until set.
 */
package app.ogg;

import com.google.android.exoplayer2.Format;

/**
 * Setup data of an Ogg stream reader: the format built from the header packets and the seeker the
 * headers provide (null when the stream carries none).
 */
public final class BannerClickListener {
    public Format data;
    public CartZhItemChildClickListener target;
}
