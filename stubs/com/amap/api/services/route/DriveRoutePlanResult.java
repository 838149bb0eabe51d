// Stand-in for com.amap.api.services.route.DriveRoutePlanResult (Amap search SDK, not served; not the real SDK): a route answer, passed in a Bundle (nothing read from it here).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveRoutePlanResult implements Parcelable {
    public static final Creator<DriveRoutePlanResult> CREATOR = new Creator<DriveRoutePlanResult>() {
        @Override
        public DriveRoutePlanResult createFromParcel(Parcel source) {
            return new DriveRoutePlanResult();
        }

        @Override
        public DriveRoutePlanResult[] newArray(int size) {
            return new DriveRoutePlanResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
