/*
 * Shared state for reading one MPEG transport stream: the readers keyed by packet id, a count, the
 * caller's timestamp adjuster and output, and a reader factory.
 */
package ts;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * State of one transport stream being read: the payload reader of each pid, how many were added
 * from the program tables, and what new readers are set up with.
 */
public final class TsContext {

    /**
     * A SparseArray keyed by the int pid, so lookups avoid boxing.
     */
    public final SparseArray<TsPayloadReader> readers = new SparseArray<>();
    public int readerCount;
    public final TimestampAdjuster timestampAdjuster;
    public final ExtractorOutput output;
    /**
     * Each context makes its own default factory, while the adjuster and output come from the
     * caller.
     */
    public final TsPayloadReader.Factory payloadReaderFactory = new DefaultTsPayloadReaderFactory();

    public TsContext(TimestampAdjuster timestampAdjuster, ExtractorOutput output) {
        this.timestampAdjuster = timestampAdjuster;
        this.output = output;
    }
}
