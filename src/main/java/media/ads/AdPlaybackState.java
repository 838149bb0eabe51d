/*
 * Holds the ad groups of content with a resume position and two further numbers, and converts them
 * to a Bundle for Bundleable. toBundle stores each group's own bundle in a list and the scalars
 * under base-36 string keys. equals and hashCode use the same four fields, with the groups
 * compared element by element.
 */
package media.ads;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.ArrayList;
import java.util.Arrays;

import app.player.ExtractorLoader;

/**
 * The ad groups of a piece of content, with where to resume in the current ad and the length of
 * the content. Written to and read from a Bundle under the FIELD_ keys.
 */
public final class AdPlaybackState implements Bundleable {

    /**
     * Keys are the numbers written in base 36, so 1 to 4 become "1" to "4"; whatever reads the
     * bundle must use the same strings.
     */
    public static final String FIELD_AD_GROUPS = Integer.toString(1, 36);
    public static final String FIELD_AD_RESUME_POSITION_US = Integer.toString(2, 36);
    public static final String FIELD_CONTENT_DURATION_US = Integer.toString(3, 36);
    public static final String FIELD_REMOVED_AD_GROUP_COUNT = Integer.toString(4, 36);
    public static final ExtractorLoader CREATOR = new ExtractorLoader(19);

    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long adsDurationUs;
    public final int adGroupIndexForCuePointTimeUs;

    public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long adsDurationUs,
            int adGroupIndexForCuePointTimeUs) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.adsDurationUs = adsDurationUs;
        this.adGroupIndexForCuePointTimeUs = adGroupIndexForCuePointTimeUs;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> adGroupBundles = new ArrayList<>();
        // adGroups must be non-null and hold no null entries, since each entry is asked for its
        // own bundle.
        for (AdGroup adGroup : adGroups) {
            adGroupBundles.add(adGroup.toBundle());
        }
        bundle.putParcelableArrayList(FIELD_AD_GROUPS, adGroupBundles);
        bundle.putLong(FIELD_AD_RESUME_POSITION_US, adResumePositionUs);
        // adsDurationUs is stored under FIELD_CONTENT_DURATION_US and
        // adGroupIndexForCuePointTimeUs under FIELD_REMOVED_AD_GROUP_COUNT.
        bundle.putLong(FIELD_CONTENT_DURATION_US, adsDurationUs);
        bundle.putInt(FIELD_REMOVED_AD_GROUP_COUNT, adGroupIndexForCuePointTimeUs);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdPlaybackState that = (AdPlaybackState) obj;
        // Arrays.equals compares the groups pairwise through their equals, so two states with the
        // same groups in a different order are unequal.
        return adResumePositionUs == that.adResumePositionUs && adsDurationUs == that.adsDurationUs
                && adGroupIndexForCuePointTimeUs == that.adGroupIndexForCuePointTimeUs
                && Arrays.equals(adGroups, that.adGroups);
    }

    @Override
    public int hashCode() {
        int result = adGroupIndexForCuePointTimeUs;
        // Folds each long's high half into its low half, as Long.hashCode does, before mixing with
        // the usual 31 multiplier.
        result = 31 * result + (int) (adResumePositionUs ^ adResumePositionUs >>> 32);
        result = 31 * result + (int) (adsDurationUs ^ adsDurationUs >>> 32);
        return 31 * result + Arrays.hashCode(adGroups);
    }
}
