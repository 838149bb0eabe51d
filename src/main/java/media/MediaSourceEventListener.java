/*
 * Each method receives the window index and period id of one load. Canceled loads come without
 * LoadEventInfo. Errors add the IOException and whether the load had been canceled. Discarded
 * upstream data is reported with its load info and media data.
 */
package media;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.io.IOException;

/** Receives the load events of a media source's periods and passes them on. */
public interface MediaSourceEventListener {
    void dispatchLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void dispatchLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void dispatchLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void dispatchLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void dispatchUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);
}
