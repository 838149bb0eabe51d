/*
 * Parses the setup packets and measures audio packet durations for the Ogg reader. The first
 * packet builds the stream metadata and output format. A packet whose low seven bits of its first
 * byte equal 3 adds a seek table and creates a PacketSeeker. A packet starting with 0xFF ends
 * header reading. readHeaders returns true while more setup packets are expected and false once
 * audio begins; reset with headerData true clears both fields, so the next packet is again taken
 * as the stream header.
 */
package app.ogg;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;
import java.util.Objects;

import media.util.BitReader;

import util.range.VorbisDuration;

import media.extractor.StreamMetadata;

import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;
import media.seek.PacketSeeker;

/** Reads the stream header, metadata blocks and audio packets of an Ogg stream. */
public final class OggVorbisReader extends ZoneComFragment {

  public StreamMetadata header;
  public PacketSeeker seeker;

  @Override
  public final long readPacketDuration(BitReader buffer) {
    byte[] data = buffer.data;
    // Packets not starting with 0xFF are not audio frames, so no duration is given.
    if (data[0] != (byte) 0xFF) {
      return -1;
    }

    // The upper four bits of the third byte select the block size code; codes 6 and 7 need four
    // bytes and an encoded number skipped first.
    int modeNumber = (data[2] & 0xFF) >> 4;
    if (modeNumber == 6 || modeNumber == 7) {
      buffer.skipBytes(4); // Skip four bytes and an encoded number
      buffer.readEncodedLong();
    }
    long duration = VorbisDuration.readBlockSize(modeNumber, buffer);
    // Rewinds so the caller can read the packet from its start.
    buffer.setPosition(0);
    return duration;
  }

  @Override
  public final boolean readHeaders(BitReader packet, long position, BannerClickListener setupData) {
    byte[] data = packet.data;

    if (header == null) {
      header = new StreamMetadata(data, 17);
      // The format takes the bytes from offset 9 up to the packet limit.
      setupData.data = header.buildFormat(Arrays.copyOfRange(data, 9, packet.limit), null);
      return true;
    }

    if ((data[0] & 0x7F) == 0x03) {
      DateTimeSelectListener commentHeader = StreamMetadata.readSeekTable(packet);
      long totalSamples = header.totalSamples;
      Metadata metadata = header.metadata;
      StreamMetadata headerWithMetadata = new StreamMetadata(header.minBlockSize, header.maxBlockSize, header.minFrameSize, header.maxFrameSize, header.sampleRate, header.channels, header.bitsPerSample, totalSamples, commentHeader, metadata);
      header = headerWithMetadata;
      PacketSeeker newSeeker = new PacketSeeker();
      newSeeker.streamMetadata = header;
      newSeeker.seekTable = commentHeader;
      newSeeker.firstFrameOffset = -1;
      newSeeker.pendingSeekGranule = -1;
      seeker = newSeeker;
      return true;
    }

    // -1 is the byte 0xFF, the same audio marker readPacketDuration checks.
    if (data[0] == -1) {
      PacketSeeker vorbisSeeker = seeker;
      if (vorbisSeeker != null) {
        vorbisSeeker.firstFrameOffset = position;
        setupData.target = vorbisSeeker;
      }

      // Throws if no format was built by the first header packet.
      Objects.requireNonNull(setupData.data);
      return false;
    }
    return true;
  }

  @Override
  public final void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      header = null;
      seeker = null;
    }
  }

}
