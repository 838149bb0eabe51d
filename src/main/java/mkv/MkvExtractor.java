/*
 * Holds the mutable state shared by the element reader of a Matroska stream and the sample writer:
 * segment bounds and seek entries, tracks keyed by number, cue times with cluster positions, and
 * the block being split into samples. The helper methods enforce order rules: a TrackEntry or a
 * Cues must be open, and the timecode scale must be known before any time is converted. Sample
 * bytes go to a track's TrackOutput through writeSampleData and must be written before
 * commitSampleToOutput reports their metadata.
 */
package mkv;

import android.util.SparseArray;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

import media.util.BitReader;

/**
 * Reading state of a Matroska (mkv/webm) file: the segment and its seek entries, the tracks, the
 * cues, and the block being read (its samples, their sizes and where reading stopped). The
 * element parsing itself is done by the reader that holds this state.
 */
public final class MkvExtractor {
    /**
     * Equals Long.MIN_VALUE + 1, ExoPlayer's marker for an unknown time; scaleTimecodeToUs refuses
     * to work while timecodeScale still holds it.
     */
    public static final long TIME_UNSET = -9223372036854775807L;

    public ExtractorOutput output;
    /**
     * Keyed by int track number; SparseArray avoids boxing the keys.
     */
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public MkvTrack currentTrack;
    public final VarintDecoder varintDecoder = new VarintDecoder();
    /**
     * Holds the block header bytes read so far; limit counts them, and readScratch grows data when
     * more are needed.
     */
    public final BitReader scratch = new BitReader(4);
    public final BitReader seekEntryIdBytes = new BitReader(4);
    public final BitReader blockAdditionalData = new BitReader();

    /**
     * -1 means unknown for these positions and sizes until the matching element is read.
     */
    public long segmentContentPosition = -1L;
    public long segmentContentSize = -1L;
    public long timecodeScale = TIME_UNSET;
    public long durationUs = TIME_UNSET;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1L;
    public boolean sentSeekMap;
    public boolean seekForCues;
    public boolean seekForCuesEnabled = true;
    public long cuesContentPosition = -1L;
    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public boolean seenClusterPositionForCuePoint;

    public long clusterTimecodeUs = TIME_UNSET;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long blockGroupDiscardPaddingNs;

    /**
     * Throws a malformed-container ParserException naming the element id when currentTrack is
     * null, meaning no TrackEntry is open.
     */
    public void requireTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /**
     * If either cue array is null, the element id is reported as outside a Cues.
     */
    public void requireCues(int id) throws ParserException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    /** A timecode in the file's timecode scale (ns) as microseconds. */
    public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
        if (timecodeScale == TIME_UNSET) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        // Multiplies by the scale in ns and divides by 1000 without overflowing. For example,
        // timecode 1500 with a 1,000,000 ns scale gives 1500 * 1000000 / 1000 = 1,500,000 µs.
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /** Reads into scratch until it holds requiredLength bytes of the current block header. */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        // Bytes already read are kept, so a second call with a larger length only reads the rest;
        // limit must be set back to 0 before a new header.
        if (scratch.limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            // Grows to at least double the size to cut reallocations: for example, a 4-byte array
            // that needs 9 becomes max(8, 9) = 9. Bytes 0..limit are copied over.
            byte[] bigger = new byte[Math.max(scratch.data.length * 2, requiredLength)];
            System.arraycopy(scratch.data, 0, bigger, 0, scratch.limit);
            scratch.data = bigger;
        }
        // Reads only the missing bytes after limit; readFully throws at end of input, so on return
        // exactly requiredLength bytes are present.
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit);
        scratch.limit = requiredLength;
    }

    /**
     * Writes one sample of size bytes (after the track's stripped header bytes) to the track's
     * output and returns the number of bytes written.
     */
    public int writeSampleData(ExtractorInput input, MkvTrack track, int size, boolean isBlockGroup)
            throws IOException {
        int written = 0;
        // The header-stripping bytes of the track are written ahead of the sample so the output
        // receives the whole sample.
        byte[] stripped = track.sampleStrippedBytes;
        if (stripped != null && stripped.length > 0) {
            com.google.android.exoplayer2.util.ParsableByteArray header =
                    new com.google.android.exoplayer2.util.ParsableByteArray(stripped);
            track.trackOutput.sampleData(header, stripped.length);
            written += stripped.length;
        }
        int remaining = size;
        // sampleData may take fewer bytes than asked, so this loops until size bytes are gone. The
        // total includes the stripped prefix: for example, 3 stripped plus 100 gives 103.
        while (remaining > 0) {
            int count = track.trackOutput.sampleData(input, remaining, false);
            remaining -= count;
            written += count;
        }
        return written;
    }

    /** Commits the sample just written to the track's output. */
    public void commitSampleToOutput(MkvTrack track, long timeUs, int flags, int size, int offset) {
        // Must follow writeSampleData for the same sample, because size and offset refer to bytes
        // already handed to the output.
        track.trackOutput.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }
}
