// Stand-in for com.amap.api.services.route.RideRouteResult (Amap search SDK, not served; not the real SDK): a route answer, passed in a Bundle (nothing read from it here).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RideRouteResult implements Parcelable {
    public static final Creator<RideRouteResult> CREATOR = new Creator<RideRouteResult>() {
        @Override
        public RideRouteResult createFromParcel(Parcel source) {
            return new RideRouteResult();
        }

        @Override
        public RideRouteResult[] newArray(int size) {
            return new RideRouteResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a parceled copy arrives empty, unlike the SDK's route data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
