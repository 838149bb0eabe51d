/*
 * Immutable snapshot of a playback position: current and previous timeline, window index and media
 * period, plus requested, start and buffered position values. equals and hashCode both cover all
 * ten fields, so two snapshots compare by value and can serve as hash keys.
 */
package app.player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.common.base.Objects;


public final class PlaybackPositionState {
    public final long startPositionUs;
    public final MediaPeriodId mediaPeriodId;
    public final long requestedPositionUs;
    public final MediaPeriodId previousMediaPeriodId;
    public final Timeline timeline;
    public final Timeline previousTimeline;
    public final long bufferedPositionUs;
    public final long totalBufferedDurationUs;
    public final int windowIndex;
    public final int previousWindowIndex;

    /**
     * The parameter order differs from the field order: timeline and windowIndex come before
     * mediaPeriodId, and the previous-* values follow requestedPositionUs. Positional calls must
     * follow this signature.
     */
    public PlaybackPositionState(long startPositionUs, Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId, long requestedPositionUs, Timeline previousTimeline, int previousWindowIndex, MediaPeriodId previousMediaPeriodId, long bufferedPositionUs, long totalBufferedDurationUs) {
        this.startPositionUs = startPositionUs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.requestedPositionUs = requestedPositionUs;
        this.previousTimeline = previousTimeline;
        this.previousWindowIndex = previousWindowIndex;
        this.previousMediaPeriodId = previousMediaPeriodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so null or any other type compares unequal.
        if (obj == null || PlaybackPositionState.class != obj.getClass()) {
            return false;
        }
        PlaybackPositionState playbackPositionState = (PlaybackPositionState) obj;
        // Primitives compare with == and references with Objects.equal, which treats two nulls as
        // equal, so null timelines or period ids are allowed.
        return startPositionUs == playbackPositionState.startPositionUs && windowIndex == playbackPositionState.windowIndex && requestedPositionUs == playbackPositionState.requestedPositionUs && previousWindowIndex == playbackPositionState.previousWindowIndex && bufferedPositionUs == playbackPositionState.bufferedPositionUs && totalBufferedDurationUs == playbackPositionState.totalBufferedDurationUs && Objects.equal(timeline, playbackPositionState.timeline) && Objects.equal(mediaPeriodId, playbackPositionState.mediaPeriodId) && Objects.equal(previousTimeline, playbackPositionState.previousTimeline) && Objects.equal(previousMediaPeriodId, playbackPositionState.previousMediaPeriodId);
    }

    @Override
    public int hashCode() {
        // The primitives are boxed for the varargs call. The field set matches equals, so equal
        // snapshots always hash equally.
        return Objects.hashCode(Long.valueOf(startPositionUs), timeline, Integer.valueOf(windowIndex), mediaPeriodId, Long.valueOf(requestedPositionUs), previousTimeline, Integer.valueOf(previousWindowIndex), previousMediaPeriodId, Long.valueOf(bufferedPositionUs), Long.valueOf(totalBufferedDurationUs));
    }
}
