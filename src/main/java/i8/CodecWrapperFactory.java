/*
 * Single-method factory; c maps one configuration to a CodecWrapper and may throw IOException.
 */
package i8;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;

import java.io.IOException;

import app.map.CodecWrapper;

/** Makes a codec wrapper for a codec configuration. */
public interface CodecWrapperFactory {
    CodecWrapper c(MediaCodecAdapter.Configuration configuration) throws IOException;
}
