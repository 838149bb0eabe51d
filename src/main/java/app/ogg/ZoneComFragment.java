/*
 * Abstract base for Ogg stream readers, holding the stream's sample rate and the setup data
 * gathered from its headers; subclasses decode the header packets and the packet durations.
 */
package app.ogg;

import media.util.BitReader;

/**
 * Base of the readers of one Ogg logical stream: it knows the stream's sample rate (granules per
 * second), the length of each audio packet and how to read the header packets.
 */
public abstract class ZoneComFragment {

    /** Granules per second of the stream, set once the headers are read. */
    public int sampleRate;

    /** The setup data found while reading headers. */
    public BannerClickListener setupData = new BannerClickListener();

    /** Returns the number of granules in the packet, or -1 when it is not an audio packet. */
    public abstract long readPacketDuration(BitReader packet);

    /**
     * Reads one header packet at the given position into setupData; returns false once the
     * headers are complete.
     */
    public abstract boolean readHeaders(BitReader packet, long position, BannerClickListener setupData)
            throws java.io.IOException;

    /** Clears the reading state; headerData also drops what the headers set up. */
    public void reset(boolean headerData) {
        // With headerData false, this base keeps the sample rate and the setup data.
        if (headerData) {
            // Creates a new object instead of clearing the fields, so an object handed out earlier
            // keeps its values.
            setupData = new BannerClickListener();
            sampleRate = 0;
        }
    }
}
