/*
 * Plain mutable record for one queued input buffer. The CryptoInfo is final, so callers fill it in
 * place rather than replace it.
 */
package codec;

import android.media.MediaCodec;

/** Arguments of one queued input buffer of a MediaCodec (see CodecOutputHandler). */
public final class QueueParams {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
