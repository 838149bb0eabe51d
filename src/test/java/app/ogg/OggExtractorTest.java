/*
 * Runs the Ogg page reader, the end-of-stream granule scan and the granule seek over pages built
 * in memory with zeroed bodies. Only header fields and lengths matter here, and the stream reader
 * is stubbed apart from its sample rate. The read results follow one scheme: a non-negative value
 * is a byte position to continue from, -1 means nothing is left to do, and -(granule + 2) reports
 * a finished seek.
 */
package app.ogg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import media.extractor.ExtractorInput;
import media.util.BitReader;

import org.junit.Test;

/** Ogg page headers, the last-granule scan, the seek map and the granule bisection. */
public class OggExtractorTest {

    /** One page: "OggS", revision 0, type, granule, serial 1, sequence, checksum 0, laces, zero body. */
    private static byte[] page(int type, long granule, int sequence, int... laces) {
        int body = 0;
        for (int lace : laces) {
            body += lace;
        }
        // The page is 27 header bytes plus one byte per lace, then a zeroed body of the lace sum;
        // laces 255 and 10 give 27 + 2 + 265 = 294 bytes.
        ByteBuffer b = ByteBuffer.allocate(27 + laces.length + body).order(ByteOrder.LITTLE_ENDIAN);
        b.put("OggS".getBytes(StandardCharsets.US_ASCII)).put((byte) 0).put((byte) type)
                .putLong(granule).putInt(1).putInt(sequence).putInt(0).put((byte) laces.length);
        for (int lace : laces) {
            b.put((byte) lace);
        }
        return b.array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** Input over data from position, its reads returning at most 7 bytes as a network read may. */
    private static ExtractorInput input(byte[] data, long position) {
        int[] at = {(int) position};
        return new ExtractorInput((buffer, offset, length) -> {
            if (at[0] >= data.length) {
                return -1;
            }
            // Capping each read at 7 bytes makes the 4-byte pattern and the 27-byte header span
            // several reads, so the reader has to loop over short reads.
            int n = Math.min(Math.min(length, 7), data.length - at[0]);
            System.arraycopy(data, at[0], buffer, offset, n);
            at[0] += n;
            return n;
        }, position, data.length);
    }

    private static ZoneComFragment stream(int sampleRate) {
        ZoneComFragment reader = new ZoneComFragment() {
            @Override
            public long readPacketDuration(BitReader packet) {
                return -1;
            }

            @Override
            public boolean readHeaders(BitReader packet, long position, BannerClickListener setupData) {
                return false;
            }
        };
        // The seeker turns granules into time with this rate.
        reader.sampleRate = sampleRate;
        return reader;
    }

    @Test
    public void pageHeaderIsFoundAndParsed() throws IOException {
        // The "xxOgg" prefix holds an incomplete pattern, so the search has to go past a partial
        // match to the real page at offset 5.
        byte[] data = concat("xxOgg".getBytes(StandardCharsets.US_ASCII), page(4, 0x0102030405060708L, -1, 255, 10));
        HomeButChildClickListener header = new HomeButChildClickListener();

        ExtractorInput limited = input(data, 0);
        // A search limit of 5 bytes ends just before the page, so nothing is found and the input
        // stops at the limit.
        assertFalse(header.skipToNextPage(limited, 5));
        assertEquals(5, limited.position);

        ExtractorInput in = input(data, 0);
        assertTrue(header.skipToNextPage(in, -1));
        assertEquals(5, in.position);
        assertTrue(header.readHeader(in, false));
        assertEquals(5, in.position); // the header is peeked, not consumed
        assertEquals(4, header.type);
        assertEquals(0x0102030405060708L, header.granulePosition);
        assertEquals(1, header.streamSerialNumber);
        assertEquals(0xFFFFFFFFL, header.sequenceNumber);
        // The header size is 27 plus 2 laces; the body size is 255 + 10.
        assertEquals(29, header.headerSize);
        assertEquals(265, header.bodySize);

        ExtractorInput none = input("abcdefgh".getBytes(StandardCharsets.US_ASCII), 0);
        assertFalse(header.skipToNextPage(none, -1));
        assertEquals(8, none.position);
    }

    @Test
    public void badPageHeaderFailsQuietlyOrThrows() throws IOException {
        byte[] revision1 = page(0, 1, 0, 1);
        revision1[4] = 1;
        byte[] noPattern = page(0, 1, 0, 1);
        noPattern[0] = 'X';
        byte[] truncated = Arrays.copyOf(page(0, 1, 0, 1), 20);
        HomeButChildClickListener header = new HomeButChildClickListener();

        // With the quiet flag true, every bad header is reported as false instead of as an
        // exception.
        assertFalse(header.readHeader(input(revision1, 0), true));
        assertFalse(header.readHeader(input(noPattern, 0), true));
        assertFalse(header.readHeader(input(new byte[0], 0), true));
        assertFalse(header.readHeader(input(truncated, 0), true));
        try {
            header.readHeader(input(revision1, 0), false);
            fail("revision 1 read");
        } catch (IOException expected) {
        }
        try {
            header.readHeader(input(noPattern, 0), false);
            fail("page without OggS read");
        } catch (EOFException expected) {
        }
    }

    @Test
    public void lastGranuleIsReadOnceThenCallerIsSentBack() throws IOException {
        byte[] p1 = page(2, 1000, 0, 10);
        byte[] p2 = page(0, 2000, 1, 255, 20);
        byte[] p3 = page(4, 3000, 2, 5);
        byte[] data = concat(p1, p2, p3);
        OggExtractor extractor = new OggExtractor(stream(48000), 0, data.length, -1, 1000, false);
        // The first read scans to the last page, records its granule 3000 and returns 0 so the
        // caller resumes at the payload start; a second read finds nothing left.
        assertEquals(0, extractor.read(input(data, 0)));
        assertEquals(3000, extractor.lastGranule);
        assertEquals(-1, extractor.read(input(data, 0)));

        // a cut-off last page leaves the granule of the last whole page
        byte[] cut = concat(p1, p2, Arrays.copyOf(p3, 30));
        OggExtractor cutExtractor = new OggExtractor(stream(48000), 0, cut.length, -1, 1000, false);
        assertEquals(0, cutExtractor.read(input(cut, 0)));
        assertEquals(2000, cutExtractor.lastGranule);

        // far from the end, it first jumps to the last 65307 bytes
        OggExtractor far = new OggExtractor(stream(48000), 0, 100_000, -1, 1000, false);
        // 65307 is the largest Ogg page, 27 + 255 + 255 * 255 bytes, so a jump to the end minus
        // that size still leaves a whole last page within reach.
        assertEquals(100_000 - 65_307, far.read(input(data, 0)));

        // the whole stream, or a first page with header and comments, needs no scan
        OggExtractor whole = new OggExtractor(stream(48000), 0, 500, 500, 777, false);
        assertEquals(-1, whole.read(input(data, 0)));
        assertEquals(777, whole.lastGranule);
        assertNotNull(whole.createSeekMap());
        assertNull(new OggExtractor(stream(48000), 0, 500, -1, 0, true).createSeekMap());
        try {
            new OggExtractor(stream(48000), 10, 10, -1, 0, true);
            fail("empty range accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void seekMapEstimatesPositionAndDuration() {
        // 480000 granules at 48000 per second make the 10 s duration checked below.
        OggExtractor extractor = new OggExtractor(stream(48000), 0, 1_000_000, 1_000_000, 480_000, true);
        SeekMap map = extractor.createSeekMap();
        assertTrue(map.isSeekable());
        assertEquals(10_000_000, map.getDurationUs());
        // 5 s is granule 240000, which is byte 500000 of 1000000 in proportion; the estimate lands
        // 30000 bytes earlier, at 470000.
        assertEquals(470_000, map.getSeekPoints(5_000_000).first.position);
        assertEquals(5_000_000, map.getSeekPoints(5_000_000).first.timeUs);
        assertEquals(0, map.getSeekPoints(0).first.position);
        // With the same back-off, 0 s and a time past the end are clamped to 0 and to end - 1,
        // 999999.
        assertEquals(999_999, map.getSeekPoints(30_000_000).first.position);
    }

    @Test
    public void seekEndsAtLastPageNotPastTarget() throws IOException {
        byte[] p1 = page(2, 100_000, 0, 40);
        byte[] p2 = page(0, 200_000, 1, 40);
        byte[] p3 = page(4, 300_000, 2, 40);
        byte[] data = concat(p1, p2, p3);
        // Each page is 27 + 1 + 40 = 68 bytes, and the fourth argument equals the data length, so
        // no end scan runs.
        OggExtractor extractor = new OggExtractor(stream(48000), 0, data.length, data.length, 300_000, false);

        // past the first page by more than 72000 granules: move to the page after it
        extractor.startSeek(250_000);
        long position = extractor.read(input(data, 0));
        assertEquals(p1.length, position);
        // From byte 68, p2 at 200000 is the last page not past 250000; p3's 300000 overshoots, so
        // the seek ends with -(200000 + 2).
        assertEquals(-(200_000 + 2), extractor.read(input(data, position)));

        // close to the first page: read on from it
        extractor.startSeek(120_000);
        ExtractorInput in = input(data, 0);
        assertEquals(-(100_000 + 2), extractor.read(in));
        // The input is left at byte 68, the start of p2, whose granule 200000 passed the target.
        assertEquals(p1.length, in.position);

        // before the first page: back to the start, granule 0
        extractor.startSeek(50_000);
        assertEquals(0, extractor.read(input(data, 0)));
        // Granule 0 encodes as -(0 + 2) = -2, which stays distinct from the -1 of a finished read.
        assertEquals(-2, extractor.read(input(data, 0)));

        extractor.startSeek(Long.MAX_VALUE);
        assertEquals(299_999, extractor.targetGranule);
        extractor.startSeek(-5);
        assertEquals(0, extractor.targetGranule);

        OggExtractor noPages = new OggExtractor(stream(48000), 0, 64, 64, 1000, false);
        noPages.startSeek(10);
        try {
            // 64 zero bytes hold no OggS page, so the seek has nothing to land on and throws.
            noPages.read(input(new byte[64], 0));
            fail("seek without pages");
        } catch (IOException expected) {
        }
    }

    @Test
    public void seekInterpolatesOverLargeWindow() throws IOException {
        int[] laces = new int[255];
        Arrays.fill(laces, 255);
        byte[] p1 = page(2, 100_000, 0, laces);
        byte[] data = concat(p1, page(0, 200_000, 1, laces), page(0, 300_000, 2, laces), page(4, 400_000, 3, laces));
        // 255 laces of 255 give 27 + 255 + 65025 = 65307 bytes, the largest page, and a data
        // length of 4 * 65307 = 261228.
        assertEquals(65_307, p1.length);
        OggExtractor extractor = new OggExtractor(stream(48000), 0, data.length, data.length, 400_000, false);

        extractor.startSeek(350_000);
        // 250000 and 300000 are the target and the last granule, each less the first page's
        // 100000; integer division makes 195921 * 250000 / 300000 = 163267, and 163267 - 65307 =
        // 97960.
        long position = extractor.read(input(data, 0));
        // 0 - 65307 + (261228 - 65307) * 250000 / 300000
        assertEquals(97_960, position);
        ExtractorInput in = input(data, position);
        // Page 3, granule 300000, is the last page not past 350000, and the input stops at its
        // end, 3 * 65307, where page 4 begins.
        assertEquals(-(300_000 + 2), extractor.read(in));
        assertEquals(3 * 65_307, in.position);
    }
}
