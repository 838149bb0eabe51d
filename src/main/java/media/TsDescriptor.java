/*
 * Maps 33-bit 90 kHz presentation timestamps onto one microsecond time line that starts at
 * firstSampleTimestampUs. adjustTimestamp unwraps a raw value against the last one seen, converts
 * it to microseconds and passes it to adjustSampleTimestamp. adjustSampleTimestamp fixes the
 * offset on its first call and records the last time seen. Both methods share timestampOffsetUs
 * and lastSampleTimestampUs, so timestamps are expected in stream order.
 */
package media;

/**
 * Turns 33-bit MPEG presentation timestamps (90 kHz ticks) into microseconds on one time line that
 * starts at firstSampleTimestampUs, following the counter across its wrap-around.
 */
public final class TsDescriptor {

    /**
     * 2^33, one full turn of the 33-bit counter.
     */
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    public final long firstSampleTimestampUs;
    /**
     * The unset marker here means the offset is not fixed yet; the first adjusted timestamp fixes
     * it.
     */
    public long timestampOffsetUs = -9223372036854775807L;
    public long lastSampleTimestampUs = -9223372036854775807L;

    public TsDescriptor(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** Adjusts a 90 kHz timestamp, picking the wrap-around closest to the last one seen. */
    public long adjustTimestamp(long pts90Khz) {
        if (pts90Khz == -9223372036854775807L) {
            return pts90Khz;
        }
        if (lastSampleTimestampUs != -9223372036854775807L) {
            long lastPts = usToPts(lastSampleTimestampUs);
            // Rounds lastPts to the nearest multiple of 2^33. E.g. lastPts = 2^33 - 100 gives a
            // count of 1, so a raw pts of 50 has candidates 50 and 2^33 + 50; the second is only
            // 150 away and is chosen.
            long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts90Khz + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
            long ptsWrapAbove = pts90Khz + (MAX_PTS_PLUS_ONE * closestWrapCount);
            // On equal distance the wrap above wins.
            pts90Khz = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                    ? ptsWrapBelow : ptsWrapAbove;
        }
        return adjustSampleTimestamp(ptsToUs(pts90Khz));
    }

    /** Offsets a timestamp so that the first one seen maps to firstSampleTimestampUs. */
    public long adjustSampleTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return timeUs;
        }
        if (timestampOffsetUs == -9223372036854775807L) {
            // E.g. firstSampleTimestampUs 0 and timeUs 1,000,000 give an offset of -1,000,000, so
            // that first sample maps to 0 and later ones keep their spacing.
            timestampOffsetUs = firstSampleTimestampUs - timeUs;
        }
        lastSampleTimestampUs = timeUs;
        return timeUs + timestampOffsetUs;
    }

    public static long ptsToUs(long pts) {
        // 90,000 ticks make one second, so 90 ticks give 1000 us; integer division truncates
        // toward zero.
        return (pts * 1000000L) / 90000;
    }

    public static long usToPts(long us) {
        return (us * 90000) / 1000000L;
    }
}
