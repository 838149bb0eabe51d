// Stand-in for com.tencent.imsdk.v2.V2TIMUserInfo (Tencent IM SDK, not served; not the real SDK).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
