/*
 * Gives the Ogg reader seek information from a FLAC seek table. startSeek finds the table entry at
 * or before a target granule, and read hands that entry back once, encoded as a negative number.
 * createSeekMap builds a SeekMap that maps a time to one or two seek table points, placed relative
 * to firstFrameOffset. streamMetadata and seekTable must be set before any of these, and
 * firstFrameOffset before createSeekMap.
 */
package media.seek;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import app.ogg.CartZhItemChildClickListener;
import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;

import media.extractor.ExtractorInput;
import media.extractor.StreamMetadata;

/**
 * Seeks within an Ogg FLAC stream through the stream's seek table. The seek table holds sample
 * numbers in holder and byte offsets (from the first frame) in payload.
 */
public final class PacketSeeker implements CartZhItemChildClickListener {

    public StreamMetadata streamMetadata;
    public DateTimeSelectListener seekTable;
    /** Position of the first audio frame, -1 until the first audio packet is seen. */
    public long firstFrameOffset = -1;
    /** Granule found by startSeek, handed out once by read; -1 when none. */
    public long pendingSeekGranule = -1;

    @Override
    public long read(ExtractorInput input) {
        if (pendingSeekGranule >= 0) {
            // Encodes the granule as -(granule + 2) so it stays below -1, the value returned when
            // nothing is pending; e.g. granule 0 gives -2 and 4096 gives -4098.
            long result = -(pendingSeekGranule + 2);
            pendingSeekGranule = -1;
            return result;
        }
        return -1;
    }

    @Override
    public void startSeek(long targetGranule) {
        long[] sampleNumbers = (long[]) seekTable.holder;
        // With inclusive and stayInBounds both true, the index is the last entry not above the
        // target, or 0 when the target lies before every entry.
        int index = Util.binarySearchFloor(sampleNumbers, targetGranule, true, true);
        pendingSeekGranule = sampleNumbers[index];
    }

    @Override
    public SeekMap createSeekMap() {
        // Table offsets count from the first frame, so the map cannot be placed before that is
        // known.
        if (firstFrameOffset == -1) {
            throw new IllegalStateException();
        }
        // Copied into locals, so the map keeps these values and array references even if the
        // fields are reassigned later.
        final long firstFrame = firstFrameOffset;
        final StreamMetadata metadata = streamMetadata;
        final long[] sampleNumbers = (long[]) seekTable.holder;
        final long[] offsets = (long[]) seekTable.payload;
        return new SeekMap() {
            @Override
            public boolean isSeekable() {
                return true;
            }

            @Override
            public long getDurationUs() {
                return metadata.getDurationUs();
            }

            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                long targetSample = metadata.getSampleNumber(timeUs);
                // With stayInBounds false the index is -1 when the target lies before every entry;
                // that case becomes sample 0 at the first frame.
                int index = Util.binarySearchFloor(sampleNumbers, targetSample, true, false);
                long sample = index == -1 ? 0 : sampleNumbers[index];
                long offset = index == -1 ? 0 : offsets[index];
                SeekPoint seekPoint = new SeekPoint(sample * 1000000L / metadata.sampleRate, firstFrame + offset);
                // One point when it lands exactly on the time or is the last entry; otherwise the
                // next entry is added. E.g. entries at samples 0 and 44,100 at 44,100 Hz and a
                // time of 0.5 s give points at 0 us and 1,000,000 us.
                if (seekPoint.timeUs == timeUs || index == sampleNumbers.length - 1) {
                    return new SeekPoints(seekPoint);
                }
                SeekPoint next = new SeekPoint(sampleNumbers[index + 1] * 1000000L / metadata.sampleRate,
                        firstFrame + offsets[index + 1]);
                return new SeekPoints(seekPoint, next);
            }
        };
    }
}
