/*
 * Parses a transport stream program map section and sets up a payload reader for every elementary
 * stream the section lists. Each new reader is initialized with the context's timestamp adjuster
 * and output, then stored in context.readers under its pid. Once a section has been parsed, this
 * reader removes its own pid from that map.
 */
package app.ogg;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.Collections;

import ts.TsContext;

/**
 * Reads the program map section carried on one pid of a transport stream: every elementary
 * stream it lists gets a payload reader, registered in the context under the stream's pid.
 */
public final class PacketReader implements SectionPayloadReader {

    /** table_id of a program map section. */
    private static final int PMT_TABLE_ID = 2;

    public final TsContext context;
    public final int pid;
    /**
     * Five bytes hold the largest group of fixed fields read at once here, which is one elementary
     * stream entry.
     */
    private final ParsableBitArray scratch = new ParsableBitArray(new byte[5]);

    public PacketReader(TsContext context, int pid) {
        this.context = context;
        this.pid = pid;
    }

    /**
     * Nothing to set up: consume takes everything it needs from the context.
     */
    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
            TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Sections with another table id are ignored and leave this reader registered.
        if (data.readUnsignedByte() != PMT_TABLE_ID) {
            return;
        }
        // section length (2), program number (2), version and section numbers (3), PCR pid (2)
        data.skipBytes(9);
        // Reads the 4 reserved bits and the 12-bit program info length, then skips that many
        // descriptor bytes.
        data.readBytes(scratch, 2);
        scratch.skipBits(4);
        data.skipBytes(scratch.readBits(12));
        // the last 4 bytes are the section's CRC
        int remaining = data.bytesLeft() - 4;
        // Each entry has 5 fixed bytes; with fewer bytes left, none of them form an entry.
        while (remaining >= 5) {
            data.readBytes(scratch, 5);
            // Entry layout: 8-bit stream type, 3 reserved bits, 13-bit pid, 4 reserved bits and a
            // 12-bit info length; the bytes 1B E1 00 F0 00 give type 0x1B, pid 256 and no info.
            int streamType = scratch.readBits(8);
            scratch.skipBits(3);
            int streamPid = scratch.readBits(13);
            scratch.skipBits(4);
            int infoLength = scratch.readBits(12);
            byte[] info = new byte[infoLength];
            data.readBytes(info, 0, infoLength);
            // Subtracts the fixed bytes and the descriptor bytes just read.
            remaining -= infoLength + 5;
            // A pid that already has a reader keeps it, so a repeated section does not replace
            // readers.
            if (context.readers.get(streamPid) != null) {
                continue;
            }
            TsPayloadReader reader = context.payloadReaderFactory.createPayloadReader(streamType,
                    new TsPayloadReader.EsInfo(streamType, null, Collections.emptyList(), info));
            // A stream type the factory does not handle gets no reader and is left unregistered.
            if (reader != null) {
                reader.init(context.timestampAdjuster, context.output,
                        new TsPayloadReader.TrackIdGenerator(pid, streamPid, 8192));
                context.readers.put(streamPid, reader);
            }
        }
        // The section is read once; its pid carries nothing else.
        context.readers.remove(pid);
    }
}
