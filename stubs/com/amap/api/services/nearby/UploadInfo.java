// Stand-in for com.amap.api.services.nearby.UploadInfo (Amap search SDK, not served; not the real SDK): the user position uploaded to the nearby service.
package com.amap.api.services.nearby;

import com.amap.api.services.core.LatLonPoint;

public class UploadInfo {
    private String userID;
    private LatLonPoint point;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }
}
