/*
 * Describes one group of ads as value data: a time position, a count, per-ad state codes, URIs and
 * durations, plus a content duration and a server-side-inserted flag. getNextAdIndexToPlay walks
 * the state array to pick the next ad. toBundle flattens the fields into a Bundle under short
 * keys. equals and hashCode compare every field, including array contents.
 */
package media.ads;

import android.net.Uri;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.Arrays;

import util.Assertions;
import util.LongArrays;

import app.player.ExtractorLoader;

public final class AdGroup implements Bundleable {
    public final int count;
    public final int index;
    /**
     * getNextAdIndexToPlay stops only at entries equal to 0 or 1. This array is the same length as
     * uris.
     */
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentDurationUs;
    public final long timeUs;
    public final boolean serverSideInserted;

    public AdGroup(long timeUs, int count, int index, int[] states, Uri[] uris, long[] durationsUs, long contentDurationUs, boolean serverSideInserted) {
        // Fails when states and uris differ in length. The arrays are stored by reference, not
        // copied, so later changes to them show in this group and in its hash.
        Assertions.checkArgument(states.length == uris.length);
        this.timeUs = timeUs;
        this.count = count;
        this.index = index;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentDurationUs = contentDurationUs;
        this.serverSideInserted = serverSideInserted;
    }

    // Next index whose state is 0 or 1; server-side inserted groups just take the following index
    public final int getNextAdIndexToPlay(int i) {
        // Starting at i + 1 lets i = -1 find the first ad: with states {2, 0, 1}, index 0 is
        // passed over and 1 is returned.
        int next = i + 1;
        while (true) {
            int[] states = this.states;
            // Server-side inserted groups take i + 1 without checking any state. When nothing
            // matches, the result is states.length, one past the last ad, and callers must treat
            // it as no ad.
            if (next >= states.length || this.serverSideInserted) {
                break;
            } else if (states[next] == 0 || states[next] == 1) {
                return next;
            } else {
                next++;
            }
        }
        return next;
    }

    /** Writes the group under the FIELD_ keys, as CREATOR reads it back. */
    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(FIELD_TIME_US, timeUs);
        bundle.putInt(FIELD_AD_COUNT, count);
        bundle.putInt(FIELD_OWNER_INDEX, index);
        // Bundle stores the URIs as a Parcelable ArrayList, so the array is wrapped into a list
        // first.
        bundle.putParcelableArrayList(FIELD_AD_URIS, new ArrayList<>(Arrays.asList(uris)));
        bundle.putIntArray(FIELD_AD_STATES, states);
        bundle.putLongArray(FIELD_AD_DURATIONS_US, durationsUs);
        bundle.putLong(FIELD_CONTENT_DURATION_US, contentDurationUs);
        bundle.putBoolean(FIELD_SERVER_SIDE_INSERTED, serverSideInserted);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroup.class != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        return this.timeUs == adGroup.timeUs && this.count == adGroup.count && this.index == adGroup.index && Arrays.equals(this.uris, adGroup.uris) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs) && this.contentDurationUs == adGroup.contentDurationUs && this.serverSideInserted == adGroup.serverSideInserted;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 pattern. Long fields are folded by XOR of their high and
        // low 32 bits, as Long.hashCode does.
        int result = (this.count * 31 + this.index) * 31;
        long timeUs = this.timeUs;
        result = ((result + (int) (timeUs ^ timeUs >>> 32)) * 31 + Arrays.hashCode(this.uris)) * 31;
        result = (Arrays.hashCode(this.states) + result) * 31;
        result = (Arrays.hashCode(this.durationsUs) + result) * 31;
        long contentDurationUs = this.contentDurationUs;
        return (result + (int) (contentDurationUs ^ contentDurationUs >>> 32)) * 31 + (this.serverSideInserted ? 1 : 0);
    }

    public static final String FIELD_AD_COUNT;
    public static final String FIELD_AD_DURATIONS_US;
    public static final String FIELD_AD_STATES;
    public static final String FIELD_AD_URIS;
    public static final String FIELD_CONTENT_DURATION_US;
    public static final String FIELD_OWNER_INDEX;
    public static final String FIELD_SERVER_SIDE_INSERTED;
    public static final String FIELD_TIME_US;
    public static final ExtractorLoader CREATOR;

    static {
        int i = LongArrays.SDK_INT;
        // Radix 36 turns 0 to 7 into the one-character keys "0" to "7".
        FIELD_TIME_US = Integer.toString(0, 36);
        FIELD_AD_COUNT = Integer.toString(1, 36);
        FIELD_AD_STATES = Integer.toString(2, 36);
        FIELD_AD_URIS = Integer.toString(3, 36);
        FIELD_AD_DURATIONS_US = Integer.toString(4, 36);
        FIELD_CONTENT_DURATION_US = Integer.toString(5, 36);
        FIELD_OWNER_INDEX = Integer.toString(6, 36);
        FIELD_SERVER_SIDE_INSERTED = Integer.toString(7, 36);
        CREATOR = new ExtractorLoader(20);
    }
}
