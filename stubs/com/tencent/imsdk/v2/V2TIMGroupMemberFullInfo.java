// Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo (Tencent IM SDK, not served; not the real SDK).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    long muteUntil;

    /** End of the member's mute time in seconds since the epoch; 0 when not muted. */
    public long getMuteUntil() {
        return muteUntil;
    }
}
