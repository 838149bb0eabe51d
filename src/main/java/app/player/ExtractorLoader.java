package app.player;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.t0_2;
import com.google.common.collect.d1_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.player.b_2;
import app.player.k_2;
import u8.e0_2;
import u8.j0_2;
import u8.k0;

public final class ExtractorLoader implements l9.j_2, com.google.android.exoplayer2.g_2 {

    /**
     * This constructor fixes type at 9 and keeps none of its arguments.
     */
    public ExtractorLoader(PlaybackPositionState state, u8.h_2 loadInfo, u8.m_2 loadData, IOException error, boolean flag) {
        this.type = 9;
    }

    public void touchBody(Object o) {
        e0_2 event = (e0_2) o;
    }

    public final int type;

    // Optional extension extractors, looked up by reflection when they are on the classpath.
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Constructor constructor = null;
        // Type 21 returns null when the FLAC library reports itself unavailable; every other type
        // throws ClassNotFoundException if its class is absent.
        switch (type) {
            case 21:
                // Boolean.TRUE.equals treats a null result from isAvailable as unavailable.
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null))) {
                    constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                            .asSubclass(w7.k_2.class).getConstructor(int.class);
                }
                return constructor;
            default:
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                        .asSubclass(w7.k_2.class).getConstructor();
        }
    }

    @Override
    public void invoke(Object o) {
        b_2 listener = (b_2) o;
        // only type 9 changes listener state; the other callbacks do nothing
        if (type == 9) {
            ((k_2) listener).v = 1;
        }
    }

    /**
     * The message id becomes type, which both a(Bundle) and createExtractorConstructor branch on.
     */
    public ExtractorLoader(int generateMessageId) {
        type = generateMessageId;
    }

    @Override
    public com.google.android.exoplayer2.h_2 a(Bundle cons) {
        // Each case rebuilds one object from a Bundle; missing arrays become empty ones, so the
        // constructors never receive null arrays.
        switch (type) {
            case 20:
                long timeUs = cons.getLong(v8.a_2.i);
                int adCount = cons.getInt(v8.a_2.j);
                int ownerIndex = cons.getInt(v8.a_2.p);
                ArrayList uriList = cons.getParcelableArrayList(v8.a_2.k);
                int[] adStates = cons.getIntArray(v8.a_2.l);
                long[] durationsUs = cons.getLongArray(v8.a_2.m);
                long contentDurationUs = cons.getLong(v8.a_2.n);
                boolean serverSideInserted = cons.getBoolean(v8.a_2.o);

                return new v8.a_2(
                        timeUs,
                        adCount,
                        ownerIndex,
                        adStates == null ? new int[0] : adStates,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs,
                        contentDurationUs,
                        serverSideInserted);
            case 17:
                ArrayList formatBundles = cons.getParcelableArrayList(j0_2.f);
                // A missing format list yields zero formats rather than null.
                List formats = formatBundles == null ? d1_2.of() : l9.b_2.t(t0_2.r0, formatBundles);
                String id = cons.getString(j0_2.g, "");
                return new j0_2(id, (t0_2[]) formats.toArray(new t0_2[0]));
            case 19:
                ArrayList adGroupBundleList = cons.getParcelableArrayList(v8.b_2.h);
                v8.a_2[] adGroups;
                if (adGroupBundleList == null) {
                    adGroups = new v8.a_2[0];
                } else {
                    adGroups = new v8.a_2[adGroupBundleList.size()];
                    for (int i = 0; i < adGroupBundleList.size(); i++) {
                        adGroups[i] = (v8.a_2) v8.a_2.q.a((Bundle) adGroupBundleList.get(i));
                    }
                }
                long adResumePositionUs = cons.getLong(v8.b_2.i, 0L);
                // A missing duration falls back to Long.MIN_VALUE + 1, not to 0.
                long adsDurationUs = cons.getLong(v8.b_2.j, -9223372036854775807L);
                int adGroupIndexForCuePointTimeUs = cons.getInt(v8.b_2.k, 0);
                return new v8.b_2(adGroups, adResumePositionUs,
                        adsDurationUs, adGroupIndexForCuePointTimeUs);
            case 18:
                ArrayList trackGroupBundleList = cons.getParcelableArrayList(k0.e);
                // An absent track group list gives a k0 from its no-argument constructor.
                return trackGroupBundleList == null
                        ? new k0()
                        : new k0(
                                l9.b_2.t(j0_2.h, trackGroupBundleList).toArray(new j0_2[0]));
            default:
                CharSequence text = cons.getCharSequence(x8.b_2.s);
                CharSequence charSequence = text != null ? text : null;
                Layout.Alignment serializedAlignment = (Layout.Alignment) cons.getSerializable(x8.b_2.t);
                Layout.Alignment textAlignment = serializedAlignment != null ? serializedAlignment : null;
                Layout.Alignment serializedMultiRowAlignment = (Layout.Alignment) cons.getSerializable(x8.b_2.u);
                Layout.Alignment multiRowAlignment = serializedMultiRowAlignment != null ? serializedMultiRowAlignment : null;
                Bitmap parcelableBitmap = (Bitmap) cons.getParcelable(x8.b_2.v);
                Bitmap bitmap = parcelableBitmap != null ? parcelableBitmap : null;
                float line;
                int lineType;
                // Line and line type are read only as a pair; if either key is missing, both fall
                // back to -Float.MAX_VALUE and Integer.MIN_VALUE.
                if (cons.containsKey(x8.b_2.w) && cons.containsKey(x8.b_2.x)) {
                    line = cons.getFloat(x8.b_2.w);
                    lineType = cons.getInt(x8.b_2.x);
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                // Single optional fields use the same sentinels, each checked on its own key.
                int lineAnchor = cons.containsKey(x8.b_2.y) ? cons.getInt(x8.b_2.y) : Integer.MIN_VALUE;
                float position =
                        cons.containsKey(x8.b_2.z) ? cons.getFloat(x8.b_2.z) : -3.4028235E38F;
                int positionAnchor =
                        cons.containsKey(x8.b_2.A) ? cons.getInt(x8.b_2.A) : Integer.MIN_VALUE;
                float textSizeVal;
                int textSizeType;
                // Size value and size type also travel together, read only when both keys exist.
                if (cons.containsKey(x8.b_2.C) && cons.containsKey(x8.b_2.B)) {
                    textSizeVal = cons.getFloat(x8.b_2.C);
                    textSizeType = cons.getInt(x8.b_2.B);
                } else {
                    textSizeVal = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size = cons.containsKey(x8.b_2.D) ? cons.getFloat(x8.b_2.D) : -3.4028235E38F;
                float bitmapHeight =
                        cons.containsKey(x8.b_2.E) ? cons.getFloat(x8.b_2.E) : -3.4028235E38F;
                int textColor;
                boolean textColorSet;
                // Without the key, the color falls back to -16777216, which is 0xFF000000 as a
                // signed int.
                textColorSet =
                        cons.containsKey(x8.b_2.F);
                if (textColorSet) {
                    textColor = cons.getInt(x8.b_2.F);
                } else {
                    textColor =
                            -16777216;
                }
                // The flag stays true only when the color key exists and the G boolean is true; if
                // either is missing, it is cleared.
                textColorSet &= cons.getBoolean(x8.b_2.G, false);
                int windowColor =
                        cons.containsKey(x8.b_2.H) ? cons.getInt(x8.b_2.H) : Integer.MIN_VALUE;
                // This float defaults to 0, not to the -Float.MAX_VALUE sentinel used for the
                // other floats.
                float windowColorSet =
                        cons.containsKey(x8.b_2.I) ? cons.getFloat(x8.b_2.I) : 0.0F;
                // Argument order differs from read order here: textSizeType is passed before
                // textSizeVal.
                return new x8.b_2(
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
