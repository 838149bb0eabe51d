/*
 * Holds two public fields with no logic; whatever writes them sets their values, and readers use
 * them directly.
 */
package video;

/**
 * Frame timing of the display a video is released to: a frame's duration and the release
 * threshold (both in nanoseconds), set from the display's refresh rate by
 * MultiTargetCallback.updateRefreshRate.
 */
public final class FrameReleaseHelper {
    public long frameDurationNs;
    public long releaseThresholdNs;
}
