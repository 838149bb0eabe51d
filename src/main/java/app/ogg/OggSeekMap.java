/*
 * Maps playback times to byte positions in an Ogg stream by linear interpolation over the
 * extractor's byte range and last granule, and derives the duration from that granule and the
 * reader's sample rate.
 */
package app.ogg;

import media.util.LongArrays;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;

/** Seek maps for Ogg files. */
public final class OggSeekMap implements SeekMap {

  public final OggExtractor extractor;

  public OggSeekMap(OggExtractor extractor) {
    this.extractor = extractor;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    // Converts microseconds to a granule; for example, 2,000,000 us at 48000 Hz gives 96000.
    long granule = timeUs * extractor.streamReader.sampleRate / 1000000L;
    // The proportional offset is pulled back 30000 bytes so the seek lands before the target page.
    long position =
        extractor.startPos
            + (extractor.endPos - extractor.startPos)
                * granule
                / extractor.lastGranule
            - 30_000;
    // Clamping turns the negative results of early times into startPos.
    SeekPoint seekPoint =
        new SeekPoint(timeUs, LongArrays.clamp(position, extractor.startPos, extractor.endPos - 1));
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public final long getDurationUs() {
    return extractor.lastGranule * 1000000L / extractor.streamReader.sampleRate;
  }
}
