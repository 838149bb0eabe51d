/*
 * Static bridge placed in this package so code elsewhere can call
 * PsDurationReader.readScrValueFromPack, which is reachable only from inside the package.
 */
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reaches the pack-header clock reader of ExoPlayer's PS duration reader (a package-private class)
 * for the PS timestamp seeker that stands in for the library's own (DateTimeSelectListener kind 7).
 */
public final class PsScrAccess {

    private PsScrAccess() {
    }

    /** System clock value of the pack header at the buffer's position, C.TIME_UNSET if unreadable; the position is kept. */
    public static long readScrValueFromPack(ParsableByteArray packetBuffer) {
        // Delegates directly; the result and the buffer handling are those of PsDurationReader.
        return PsDurationReader.readScrValueFromPack(packetBuffer);
    }
}
