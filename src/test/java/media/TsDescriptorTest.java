/*
 * Maps 90 kHz transport stream timestamps onto microseconds, starting the time line at the offset
 * given to the constructor. Later timestamps are measured from the first one, and the 33-bit
 * wrap-around is followed.
 */
package media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** 90 kHz transport stream timestamps onto one microsecond time line. */
public class TsDescriptorTest {

    private static final long TIME_UNSET = -9223372036854775807L;

    @Test
    public void firstTimestampStartsTheTimeLine() {
        TsDescriptor adjuster = new TsDescriptor(1_000_000);
        // The first timestamp is pinned to the constructor's 1,000,000 µs. 180,000 is 90,000
        // ticks, one second, later, so it maps to 2,000,000.
        assertEquals(1_000_000, adjuster.adjustTimestamp(90_000));
        assertEquals(2_000_000, adjuster.adjustTimestamp(180_000));
        // a small step back (reordered frames) is not taken for a wrap-around
        assertEquals(1_888_888, adjuster.adjustTimestamp(170_000));
        assertEquals(TIME_UNSET, adjuster.adjustTimestamp(TIME_UNSET));
    }

    @Test
    public void followsThe33BitWrapAround() {
        TsDescriptor adjuster = new TsDescriptor(0);
        // 2^33 − 90,000 is one second before the wrap, so 0 after the wrap is one second later and
        // 90,000 is two seconds later.
        assertEquals(0, adjuster.adjustTimestamp(0x200000000L - 90_000));
        assertEquals(1_000_000, adjuster.adjustTimestamp(0));
        assertEquals(2_000_000, adjuster.adjustTimestamp(90_000));
    }
}
