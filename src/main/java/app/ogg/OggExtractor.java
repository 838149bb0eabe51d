package app.ogg;

import java.io.EOFException;
import java.io.IOException;

import media.util.Assertions;
import media.util.LongArrays;

import media.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

/** Seeks within an Ogg stream by bisecting over page granules. */
public final class OggExtractor implements CartZhItemChildClickListener {

  private static final int STATE_EXPECTING_HEADER_AND_COMMENTS = 0;
  private static final int STATE_READ_LAST_PAGE = 1;
  private static final int STATE_SEEKING = 2;
  private static final int STATE_READ_PACKETS = 3;
  private static final int STATE_END_OF_INPUT = 4;

  public final ZoneComFragment streamReader;
  public final HomeButChildClickListener pageHolder;
  public final long startPos;
  public final long endPos;
  public int state;
  public long lastGranule;
  // Used when seeking.
  public long targetGranule;
  public long bisectPos;
  public long bisectEnd;
  public long bisectGranule;
  public long bisectEndGranule;

  // Position at which reading started, returned once the last page has been read.
  public long firstPagePos;

  /**
   * Creates a new instance for the stream between {@code startPosition} and {@code endPosition}.
   *
   * @param streamReader The {@link ZoneComFragment} whose sample rate is used for seeking.
   * @param firstPageGranule Taken as the last granule when the last page need not be read.
   * @param firstPageContainsHeaderAndComments Whether the last page need not be read.
   */
  public OggExtractor(
      ZoneComFragment streamReader,
      long startPosition,
      long endPosition,
      long streamLength,
      long firstPageGranule,
      boolean firstPageContainsHeaderAndComments) {
    // endPos > startPos keeps the byte range non-empty, so endPos - 1 is a valid clamp bound.
    Assertions.checkArgument(startPosition >= 0 && endPosition > startPosition);
    this.streamReader = streamReader;
    startPos = startPosition;
    endPos = endPosition;

    // When the range is the whole stream, or the first page already holds header and comments, its
    // granule is taken as the last and no page scan happens.
    if (streamLength != endPosition - startPosition && !firstPageContainsHeaderAndComments) {
      state = STATE_EXPECTING_HEADER_AND_COMMENTS;
    } else {
      lastGranule = firstPageGranule;
      state = STATE_END_OF_INPUT;
    }

    pageHolder = new HomeButChildClickListener();
  }

  /**
   * Returns a position to seek to and be called again from, -1 when done, or, from readPacket, a
   * value of -2 or less.
   */
  @Override
  public final long read(ExtractorInput input) throws IOException {
    switch (state) {
      case STATE_EXPECTING_HEADER_AND_COMMENTS:
        // Remembered so the caller can be sent back here after the last page is read.
        firstPagePos = input.position;
        state = STATE_READ_LAST_PAGE;
        long lastPagePosition = endPos - 65307;
        // Only jumps forward. If the input is already past endPos - 65307, the last page is read
        // from where it is.
        if (lastPagePosition > input.position) {
          return lastPagePosition;
        }
        // Fall through -- read the last page from here.
      case STATE_READ_LAST_PAGE:
        lastGranule = readLastGranule(input);
        state = STATE_END_OF_INPUT;
        // Sends the caller back to where reading began.
        return firstPagePos;
      case STATE_SEEKING:
        long position = getNextSeekPosition(input);
        if (position != -1) {
          return position;
        }
        // -1 from the bisection means the target page is close, so reading continues linearly.
        state = STATE_READ_PACKETS;
        // Fall through.
      case STATE_READ_PACKETS:
        return readPacket(input);
      case STATE_END_OF_INPUT:
        return -1;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public final SeekMap createSeekMap() {
    // No seek map while lastGranule is 0, which also keeps OggSeekMap from dividing by it.
    return lastGranule != 0 ? new OggSeekMap(this) : null;
  }

  @Override
  public final void startSeek(long targetGranule) {
    // Clamped into [0, lastGranule - 1]. The bisection window is reset to the whole range.
    this.targetGranule = LongArrays.clamp(targetGranule, 0, lastGranule - 1);
    state = STATE_SEEKING;
    bisectPos = startPos;
    bisectEnd = endPos;
    bisectGranule = 0;
    bisectEndGranule = lastGranule;
  }

  /**
   * Reads pages until the last one of the stream and returns its granule.
   *
   * @param input The extractor input.
   * @return The final granule.
   * @throws IOException If an error occurred reading from the input.
   */
  private long readLastGranule(ExtractorInput input) throws IOException {
    // Cleared so values from an earlier page cannot be mistaken for this one.
    pageHolder.type = 0;
    pageHolder.granulePosition = 0;
    pageHolder.sequenceNumber = 0;
    pageHolder.headerSize = 0;
    pageHolder.bodySize = 0;
    if (!pageHolder.skipToNextPage(input, -1L)) {
      // There are no more pages in the input stream.
      throw new EOFException();
    }
    pageHolder.readHeader(input, false);
    input.skipFully(pageHolder.headerSize + pageHolder.bodySize);

    // Keep reading until the last page of the stream, recording the granule of the last page read.
    long lastGranule = pageHolder.granulePosition;
    // Stops at a page whose type has the 4 bit set, at endPos, at an unreadable header or at a
    // truncated page. lastGranule is updated only after a whole page has been skipped.
    while ((pageHolder.type & 4) != 4
        && pageHolder.skipToNextPage(input, -1L)
        && input.position < endPos) {
      if (!pageHolder.readHeader(input, true)) {
        break; // The page header could not be read.
      }
      try {
        input.skipFully(pageHolder.headerSize + pageHolder.bodySize);
      } catch (EOFException e) {
        break; // We reached the end of the input.
      }
      lastGranule = pageHolder.granulePosition;
    }
    return lastGranule;
  }

  /**
   * Bisects towards {@link #targetGranule} using the next page after the current position.
   *
   * @param input The extractor input.
   * @return The position to seek to next, or -1 when no further seek is needed.
   * @throws IOException If an error occurred reading from the input.
   */
  private long getNextSeekPosition(ExtractorInput input) throws IOException {
    // An empty window means the bisection has converged.
    if (bisectPos == bisectEnd) {
      return -1;
    }
    long initialPosition = input.position;
    if (!pageHolder.skipToNextPage(input, bisectEnd)) {
      // No page between here and bisectEnd. If we started at bisectPos, the window holds no page
      // at all; otherwise retry from bisectPos.
      if (bisectPos == initialPosition) {
        throw new IOException("No ogg page can be found.");
      }
      return bisectPos;
    }
    pageHolder.readHeader(input, false);
    input.peekPosition = 0;
    long pageGranule = pageHolder.granulePosition;
    int headerPageSize = pageHolder.headerSize + pageHolder.bodySize;

    long granuleDistance = targetGranule - pageGranule;
    // Done when the page lies at or before the target by less than 72000 granules.
    boolean targetAchived = 0 <= granuleDistance && granuleDistance < 72000;
    if (targetAchived) {
      return -1;
    }
    // A page past the target becomes the new upper bound at its start; otherwise the lower bound
    // moves past this page.
    if (granuleDistance < 0) {
      bisectEnd = initialPosition;
      bisectEndGranule = pageGranule;
    } else {
      bisectPos = input.position + headerPageSize;
      bisectGranule = pageGranule;
    }

    // Below 100,000 bytes the window collapses to bisectPos. The next call returns -1 and
    // readPacket scans forward from there.
    if (bisectEnd - bisectPos < 100_000) {
      bisectEnd = bisectPos;
      return bisectPos;
    }

    // Step back by one page, or by two when the target lies before the current page.
    long offset = headerPageSize * (granuleDistance <= 0 ? 2L : 1L);
    long nextPosition = input.position - offset;
    // Interpolates within the window. Example: position 500,000, page size 4,000, distance 96,000,
    // and window 504,000..1,000,000 over granules 48,000..480,000 give 496,000 + 496,000 × 96,000
    // / 432,000 = 606,222.
    nextPosition +=
        (bisectEnd - bisectPos)
            * granuleDistance
            / (bisectEndGranule - bisectGranule);

    nextPosition = LongArrays.clamp(nextPosition, bisectPos, bisectEnd - 1);
    return nextPosition;
  }

  /**
   * Skips pages until one whose granule is past {@link #targetGranule}, then returns the granule
   * of the last skipped page, negated and offset by 2.
   *
   * @param input The extractor input.
   * @throws IOException If an error occurred reading from the input.
   */
  private long readPacket(ExtractorInput input) throws IOException {
    // The first page past targetGranule ends the scan without being skipped. bisectPos and
    // bisectGranule track the last page at or before it.
    while (true) {
      pageHolder.skipToNextPage(input, -1L);
      pageHolder.readHeader(input, false);

      if (pageHolder.granulePosition > targetGranule) {
        input.peekPosition = 0;
        state = STATE_END_OF_INPUT;
        // Always -2 or less, so it cannot be mistaken for -1: granule 0 gives -2.
        return -(bisectGranule + 2);
      }

      input.skipFully(pageHolder.headerSize + pageHolder.bodySize);

      bisectPos = input.position;
      bisectGranule = pageHolder.granulePosition;
    }
  }

}
