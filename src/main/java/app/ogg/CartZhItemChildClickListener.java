/*
 * Contract for an Ogg stream seeker that is driven by repeated read calls.
 */
package app.ogg;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.SeekMap;

import media.extractor.ExtractorInput;

/**
 * Seeker of an Ogg stream: reads ahead to find positions to seek to, then hands out a seek map.
 * read returns a byte position to continue from, -1 when done, or -(granule + 2) when a seek
 * has found its page.
 */
public interface CartZhItemChildClickListener {

    /**
     * A granule result is encoded below -1: granule 0 gives -2 and granule 5 gives -7, so it is
     * decoded as -result - 2.
     */
    long read(ExtractorInput input) throws IOException;

    SeekMap createSeekMap();

    void startSeek(long targetGranule);
}
