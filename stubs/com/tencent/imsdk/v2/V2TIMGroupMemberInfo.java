// Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberInfo (Tencent IM SDK, not served; not the real SDK).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
