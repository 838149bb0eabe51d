/*
 * Uses an int type code, fixed at construction, to choose its behaviour. The same class serves as
 * a ListenerSet event for analytics listeners, as a reflective locator of optional extractor
 * constructors, and as a Bundleable.Creator that rebuilds ad, track-group or cue objects from a
 * Bundle. The type never changes after construction, so one instance always takes the same branch.
 * fromBundle reads each field through its key constants. Absent arrays and lists become empty
 * ones, and in the cue branch absent numbers become sentinels, before the target constructor is
 * called. Reflection lets this class load even when the extension extractor classes are absent.
 */
package app.player;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.player.PlaybackMetricsListener;
import media.ads.AdGroup;
import media.ads.AdPlaybackState;
import media.text.Cue;

/**
 * Any code not listed in a switch falls through to that switch's default. fromBundle then decodes
 * a Cue, and createExtractorConstructor looks up the MIDI extractor, so callers must pass the code
 * that matches their use.
 */
public final class ExtractorLoader implements ListenerSet.Event, Bundleable.Creator {

    // Bundle keys that TrackGroup and TrackGroupArray write; their own constants are private.
    public static final String TRACK_GROUP_FORMATS = Integer.toString(0, Character.MAX_RADIX);
    public static final String TRACK_GROUP_ID = Integer.toString(1, Character.MAX_RADIX);
    /**
     * Integer.toString(0, 36) is "0" and Integer.toString(1, 36) is "1", so the formats key and
     * the group-array key are the same string. They are read in different fromBundle branches,
     * each from its own kind of bundle.
     */
    public static final String TRACK_GROUP_ARRAY_GROUPS = Integer.toString(0, Character.MAX_RADIX);

    public ExtractorLoader(PlaybackPositionState state, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean flag) {
        this.type = 9;
    }

    public void touchBody(Object o) {
        MediaSourceEventListener event = (MediaSourceEventListener) o;
    }

    /**
     * Read by invoke, createExtractorConstructor and fromBundle. The codes with their own branch
     * are 9, 17, 18, 19, 20 and 21; every other value takes each method's fallback path.
     */
    public final int type;

    // Optional extension extractors, looked up by reflection when they are on the classpath.
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Stays null on the FLAC path when the library reports itself unavailable, so type 21
        // callers must handle a null return.
        Constructor constructor = null;
        switch (type) {
            case 21:
                // isAvailable is static, so it is invoked with a null receiver.
                // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable. A
                // missing class throws ClassNotFoundException out of the method instead of giving
                // null.
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null))) {
                    constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                            .asSubclass(Extractor.class).getConstructor(int.class);
                }
                return constructor;
            // Every type other than 21 gets the MIDI extractor's no-argument constructor, with no
            // availability check.
            default:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class).getConstructor();
        }
    }

    @Override
    public void invoke(Object o) {
        // The cast throws for any argument that is not an AnalyticsListener, and type 9 further
        // requires a PlaybackMetricsListener.
        AnalyticsListener listener = (AnalyticsListener) o;
        // only type 9 changes listener state; the other callbacks do nothing
        if (type == 9) {
            ((PlaybackMetricsListener) listener).v = 1;
        }
    }

    public ExtractorLoader(int generateMessageId) {
        type = generateMessageId;
    }

    @Override
    public Bundleable fromBundle(Bundle cons) {
        switch (type) {
            case 20:
                // Bundle getters without a default give 0 or false for absent keys, so a missing
                // time, count, index or duration becomes 0.
                long timeUs = cons.getLong(AdGroup.FIELD_TIME_US);
                int adCount = cons.getInt(AdGroup.FIELD_AD_COUNT);
                int ownerIndex = cons.getInt(AdGroup.FIELD_OWNER_INDEX);
                ArrayList uriList = cons.getParcelableArrayList(AdGroup.FIELD_AD_URIS);
                int[] adStates = cons.getIntArray(AdGroup.FIELD_AD_STATES);
                long[] durationsUs = cons.getLongArray(AdGroup.FIELD_AD_DURATIONS_US);
                long contentDurationUs = cons.getLong(AdGroup.FIELD_CONTENT_DURATION_US);
                boolean serverSideInserted = cons.getBoolean(AdGroup.FIELD_SERVER_SIDE_INSERTED);

                // Null state, URI or duration arrays are replaced with zero-length arrays, so
                // AdGroup never receives a null array here.
                return new AdGroup(
                        timeUs,
                        adCount,
                        ownerIndex,
                        adStates == null ? new int[0] : adStates,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentDurationUs,
                        serverSideInserted);
            case 17:
                ArrayList formatBundles = cons.getParcelableArrayList(TRACK_GROUP_FORMATS);
                // A missing format list gives a TrackGroup with no formats, and a missing id falls
                // back to an empty string.
                List formats = formatBundles == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Format.CREATOR, formatBundles);
                String id = cons.getString(TRACK_GROUP_ID, "");
                return new TrackGroup(id, (Format[]) formats.toArray(new Format[0]));
            case 19:
                ArrayList adGroupBundleList = cons.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS);
                AdGroup[] adGroups;
                if (adGroupBundleList == null) {
                    adGroups = new AdGroup[0];
                } else {
                    // The array is sized to the list, so index i matches bundle i. Each element
                    // must be a Bundle and is decoded through AdGroup.CREATOR.
                    adGroups = new AdGroup[adGroupBundleList.size()];
                    for (int i = 0; i < adGroupBundleList.size(); i++) {
                        adGroups[i] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) adGroupBundleList.get(i));
                    }
                }
                // A missing resume position reads as 0 and a missing duration as
                // -9223372036854775807, which is Long.MIN_VALUE + 1. The removed-ad-group-count
                // value, stored as adGroupIndexForCuePointTimeUs, reads as 0.
                long adResumePositionUs = cons.getLong(AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L);
                long adsDurationUs = cons.getLong(AdPlaybackState.FIELD_CONTENT_DURATION_US, -9223372036854775807L);
                int adGroupIndexForCuePointTimeUs = cons.getInt(AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0);
                return new AdPlaybackState(adGroups, adResumePositionUs,
                        adsDurationUs, adGroupIndexForCuePointTimeUs);
            case 18:
                ArrayList trackGroupBundleList = cons.getParcelableArrayList(TRACK_GROUP_ARRAY_GROUPS);
                // An absent track group list gives a TrackGroupArray from its no-argument constructor.
                return trackGroupBundleList == null
                        ? new TrackGroupArray()
                        : new TrackGroupArray(
                                (TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, trackGroupBundleList).toArray(new TrackGroup[0]));
            default:
                CharSequence text = cons.getCharSequence(Cue.FIELD_TEXT);
                CharSequence charSequence = text != null ? text : null;
                Layout.Alignment serializedAlignment = (Layout.Alignment) cons.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
                Layout.Alignment textAlignment = serializedAlignment != null ? serializedAlignment : null;
                Layout.Alignment serializedMultiRowAlignment = (Layout.Alignment) cons.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignment = serializedMultiRowAlignment != null ? serializedMultiRowAlignment : null;
                Bitmap parcelableBitmap = (Bitmap) cons.getParcelable(Cue.FIELD_BITMAP);
                Bitmap bitmap = parcelableBitmap != null ? parcelableBitmap : null;
                float line;
                int lineType;
                // Line and line type are read only as a pair. If either key is missing, both fall
                // back: line to -3.4028235E38F, the negation of Float.MAX_VALUE, and lineType to
                // Integer.MIN_VALUE, so a lone line value is dropped.
                if (cons.containsKey(Cue.FIELD_LINE) && cons.containsKey(Cue.FIELD_LINE_TYPE)) {
                    line = cons.getFloat(Cue.FIELD_LINE);
                    lineType = cons.getInt(Cue.FIELD_LINE_TYPE);
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                // Each single optional field uses the same sentinels: Integer.MIN_VALUE for ints
                // and -3.4028235E38F for floats.
                int lineAnchor = cons.containsKey(Cue.FIELD_LINE_ANCHOR) ? cons.getInt(Cue.FIELD_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position =
                        cons.containsKey(Cue.FIELD_POSITION) ? cons.getFloat(Cue.FIELD_POSITION) : -3.4028235E38F;
                int positionAnchor =
                        cons.containsKey(Cue.FIELD_POSITION_ANCHOR) ? cons.getInt(Cue.FIELD_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSizeVal;
                int textSizeType;
                // Text size and its type follow the same both-or-neither rule as line and line
                // type.
                if (cons.containsKey(Cue.FIELD_TEXT_SIZE) && cons.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
                    textSizeVal = cons.getFloat(Cue.FIELD_TEXT_SIZE);
                    textSizeType = cons.getInt(Cue.FIELD_TEXT_SIZE_TYPE);
                } else {
                    textSizeVal = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size = cons.containsKey(Cue.FIELD_SIZE) ? cons.getFloat(Cue.FIELD_SIZE) : -3.4028235E38F;
                float bitmapHeight =
                        cons.containsKey(Cue.FIELD_BITMAP_HEIGHT) ? cons.getFloat(Cue.FIELD_BITMAP_HEIGHT) : -3.4028235E38F;
                int textColor;
                boolean textColorSet;
                textColorSet =
                        cons.containsKey(Cue.FIELD_WINDOW_COLOR);
                if (textColorSet) {
                    textColor = cons.getInt(Cue.FIELD_WINDOW_COLOR);
                } else {
                    textColor =
                            -16777216;
                }
                // Ends true only if the window-colour key exists and the stored flag is true. A
                // colour with the flag stored false gives false, and so does a true flag with no
                // colour key.
                textColorSet &= cons.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false);
                int windowColor =
                        cons.containsKey(Cue.FIELD_VERTICAL_TYPE) ? cons.getInt(Cue.FIELD_VERTICAL_TYPE) : Integer.MIN_VALUE;
                float windowColorSet =
                        cons.containsKey(Cue.FIELD_SHEAR_DEGREES) ? cons.getFloat(Cue.FIELD_SHEAR_DEGREES) : 0.0F;
                // Arguments are positional, so this order must match the Cue constructor's
                // parameters exactly; textSizeType comes before textSizeVal.
                return new Cue(
                        charSequence,
                        textAlignment,
                        multiRowAlignment,
                        bitmap,
                        line,
                        lineType,
                        lineAnchor,
                        position,
                        positionAnchor,
                        textSizeType,
                        textSizeVal,
                        size,
                        bitmapHeight,
                        textColorSet,
                        textColor,
                        windowColor,
                        windowColorSet);
        }
    }
}
