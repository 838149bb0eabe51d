/*
 * Rebuilds parcelled objects according to kind. Kind 11 and every other kind take the same branch,
 * which reads a ka_2 and makes ka_2 arrays. The reads must match the write order exactly: five
 * strings, four longs, then one more string.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.col.jmsl.ka_2;

/**
 * Parcelable creator shared by several parcelable classes; kind picks the class. Kind 11 reads a
 * ka_2 in the order its writeToParcel writes it.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 11:
            default: {
                // Order matters because a Parcel has no field names: one read out of step shifts
                // every later value.
                ka_2 value = new ka_2();
                value.e = parcel.readString();
                value.f = parcel.readString();
                value.g = parcel.readString();
                value.h = parcel.readString();
                value.j = parcel.readString();
                // The four longs sit between the fifth and the last string; reading i before them
                // would read long bytes as text.
                value.a = parcel.readLong();
                value.b = parcel.readLong();
                value.c = parcel.readLong();
                value.d = parcel.readLong();
                value.i = parcel.readString();
                return value;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
            default:
                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator expects.
                return new ka_2[size];
        }
    }
}
