/*
 * Describes a FLAC stream: block and frame size limits, sample rate, channels, bit depth, sample
 * count, plus an optional seek table and metadata. One constructor parses the stream information
 * block bit by bit through the nested Bits reader; the other takes the values directly.
 * getSampleNumber and getDurationUs convert between time and samples for seeking code. buildFormat
 * turns the description into an ExoPlayer Format, and readSeekTable parses a seek table block from
 * a BitReader.
 */
package media.extractor;

import java.util.Collections;

import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import media.util.BitReader;

/**
 * The stream information block of a FLAC stream (as carried in Ogg), plus its seek table and
 * metadata. The seek table is a DateTimeSelectListener of kind 14: holder holds the sample
 * numbers and payload the byte offsets of its points.
 */
public final class StreamMetadata {

    /**
     * Bytes per seek point: 8 for the sample number, 8 for the offset, 2 for the sample count.
     */
    public static final int SEEK_POINT_SIZE = 18;

    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;
    public final DateTimeSelectListener seekTable;
    public final Metadata metadata;

    /** Parses the stream information block that starts at offset in data. */
    public StreamMetadata(byte[] data, int offset) {
        // The field widths below add up to 144 bits, so data needs 18 bytes from offset.
        Bits bits = new Bits(data, offset * 8);
        minBlockSize = (int) bits.read(16);
        maxBlockSize = (int) bits.read(16);
        minFrameSize = (int) bits.read(24);
        maxFrameSize = (int) bits.read(24);
        sampleRate = (int) bits.read(20);
        // Channel count and bit depth are stored minus one, so 3 bits cover 1 to 8 channels and 5
        // bits cover 1 to 32 bits per sample.
        channels = (int) bits.read(3) + 1;
        bitsPerSample = (int) bits.read(5) + 1;
        // A 36-bit count; 0 stands for unknown, which getDurationUs checks for.
        totalSamples = bits.read(36);
        seekTable = null;
        metadata = null;
    }

    public StreamMetadata(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize,
            int sampleRate, int channels, int bitsPerSample, long totalSamples,
            DateTimeSelectListener seekTable, Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /** The sample at timeUs, limited to the stream. */
    public long getSampleNumber(long timeUs) {
        // E.g. 1,500,000 us at 44,100 Hz gives sample 66,150, then is clamped to [0, totalSamples
        // - 1]; with totalSamples 0 the upper bound is -1 and the result is 0.
        long sampleNumber = timeUs * sampleRate / 1000000L;
        return Math.max(0, Math.min(sampleNumber, totalSamples - 1));
    }

    /** The duration, or C.TIME_UNSET when the total sample count is unknown (0). */
    public long getDurationUs() {
        // E.g. 441,000 samples at 44,100 Hz give 10,000,000 us; a sampleRate of 0 with a nonzero
        // count throws ArithmeticException.
        return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1000000L / sampleRate;
    }

    /**
     * Builds the format of the stream. streamMarkerAndInfoBlock becomes the initialization data,
     * with its block marked as the last metadata block.
     */
    public Format buildFormat(byte[] streamMarkerAndInfoBlock, Metadata id3Metadata) {
        // Byte 4 is the header byte of the information block after the 4-byte stream marker;
        // setting its top bit flags the block as the last metadata block. The caller's array is
        // changed in place.
        streamMarkerAndInfoBlock[4] = (byte) 0x80;
        // A frame size of 0 means unknown, so no max input size is set.
        int maxInputSize = maxFrameSize > 0 ? maxFrameSize : Format.NO_VALUE;
        // The stream's own metadata entries come first, with the ID3 entries appended after them.
        Metadata formatMetadata = metadata == null ? id3Metadata
                : metadata.copyWithAppendedEntriesFrom(id3Metadata);
        return new Format.Builder()
                .setSampleMimeType("audio/flac")
                .setMaxInputSize(maxInputSize)
                .setChannelCount(channels)
                .setSampleRate(sampleRate)
                .setInitializationData(Collections.singletonList(streamMarkerAndInfoBlock))
                .setMetadata(formatMetadata)
                .build();
    }

    /**
     * Reads a seek table block: one type byte, a 24-bit length, then 18-byte points (sample
     * number, byte offset, 2 bytes of sample count). A point with sample number -1 ends the table.
     * The reader is left at the end of the block.
     */
    public static DateTimeSelectListener readSeekTable(BitReader data) {
        // Skips the block type byte.
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        // The end is fixed before any point is read, so bytes after the last whole point, or after
        // a terminating point, are still skipped over.
        long endPosition = (long) data.position + length;
        // E.g. a 40-byte block holds 2 points; the 4 bytes left over are skipped at the end.
        int count = length / SEEK_POINT_SIZE;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long sampleNumber = data.readLong();
            // A sample number of -1 (all 64 bits set) ends the table early: the arrays are cut to
            // the points read so far, and that point's remaining 10 bytes are skipped by the final
            // skip.
            if (sampleNumber == -1) {
                sampleNumbers = java.util.Arrays.copyOf(sampleNumbers, i);
                offsets = java.util.Arrays.copyOf(offsets, i);
                break;
            }
            sampleNumbers[i] = sampleNumber;
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
        // skipBytes goes through setPosition, so a block length that runs past the reader's limit
        // throws IllegalArgumentException here.
        data.skipBytes((int) (endPosition - data.position));
        return new DateTimeSelectListener(sampleNumbers, 14, offsets, false);
    }

    /** Reads bit fields, most significant bit first. */
    private static final class Bits {
        private final byte[] data;
        private int bitPosition;

        Bits(byte[] data, int bitPosition) {
            this.data = data;
            this.bitPosition = bitPosition;
        }

        /**
         * Reads count bits into the low end of the result, first bit read becoming the most
         * significant.
         */
        long read(int count) {
            long value = 0;
            for (int i = 0; i < count; i++) {
                // bitPosition >> 3 picks the byte and 7 - (bitPosition & 7) the bit in it, high
                // bit first; e.g. bitPosition 10 is byte 1, shifted right by 5.
                int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
                value = value << 1 | bit;
                bitPosition++;
            }
            return value;
        }
    }
}
