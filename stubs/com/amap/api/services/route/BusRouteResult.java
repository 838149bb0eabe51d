// Stand-in for com.amap.api.services.route.BusRouteResult (Amap search SDK, not served; not the real SDK): a route answer, passed in a Bundle (nothing read from it here).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class BusRouteResult implements Parcelable {
    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        @Override
        public BusRouteResult createFromParcel(Parcel source) {
            return new BusRouteResult();
        }

        @Override
        public BusRouteResult[] newArray(int size) {
            return new BusRouteResult[size];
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
