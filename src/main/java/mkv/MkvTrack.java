/*
 * Collects what one TrackEntry and its sub-elements say about a track, and the TrackOutput its
 * samples go to. Each field starts at the value that holds when the element is absent, and -1
 * marks a value not given.
 */
package mkv;

import com.google.android.exoplayer2.extractor.TrackOutput;

/** One track of a Matroska file as its TrackEntry describes it, with the output it goes to. */
public final class MkvTrack {
    public String codecId;
    /**
     * Kept when the track has no Language element.
     */
    public String language = "eng";
    public int number;
    public int type;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public byte[] blockAddIdExtraData;
    public byte[] codecPrivate;
    /**
     * Written before every sample by MkvExtractor.writeSampleData; null or empty means no prefix.
     */
    public byte[] sampleStrippedBytes;
    public boolean hasContentEncryption;
    public TrackOutput.CryptoData cryptoData;
    public boolean flagDefault = true;
    public boolean flagForced;

    // video
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit;
    public int projectionType = -1;
    public float projectionPoseYaw;
    public float projectionPosePitch;
    public float projectionPoseRoll;
    public byte[] projectionData;
    public int stereoMode = -1;
    public boolean hasColorInfo;
    public int colorSpace = -1;
    public int colorTransfer = -1;
    public int colorRange = -1;
    /**
     * Fallback content light levels used when the file gives none.
     */
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    public float primaryRChromaticityX = -1.0f;
    public float primaryRChromaticityY = -1.0f;
    public float primaryGChromaticityX = -1.0f;
    public float primaryGChromaticityY = -1.0f;
    public float primaryBChromaticityX = -1.0f;
    public float primaryBChromaticityY = -1.0f;
    public float whitePointChromaticityX = -1.0f;
    public float whitePointChromaticityY = -1.0f;
    public float maxMasteringLuminance = -1.0f;
    public float minMasteringLuminance = -1.0f;

    // audio
    public int channelCount = 1;
    public int audioBitDepth = -1;
    /**
     * One channel and 8000 Hz are the fallbacks when a track leaves them out.
     */
    public int sampleRate = 8000;
    public long codecDelayNs;
    public long seekPreRollNs;

    /**
     * Must be set before any sample of this track is written or committed.
     */
    public TrackOutput trackOutput;
}
