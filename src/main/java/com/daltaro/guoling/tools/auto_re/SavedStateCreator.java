/*
 * Rebuilds the layout manager's SavedState from a parcel by reading the anchor position, the
 * anchor offset and a from-end flag as three ints.
 */
package com.daltaro.guoling.tools.auto_re;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        LooperLinearLayoutManager.SavedState state = new LooperLinearLayoutManager.SavedState();
        // Reads must follow the order in which the values were written; the flag is true only when
        // its int is 1.
        state.anchorPosition = in.readInt();
        state.anchorOffset = in.readInt();
        state.layoutFromEnd = in.readInt() == 1;
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new LooperLinearLayoutManager.SavedState[size];
    }
}
