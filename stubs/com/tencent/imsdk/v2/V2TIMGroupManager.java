// Stand-in for com.tencent.imsdk.v2.V2TIMGroupManager (Tencent IM SDK, not served; not the real SDK): group member data as far as this process knows it: the logged-in
// user is the only member of the groups it joined, and nobody is muted.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        String self;
        synchronized (manager) {
            self = manager.loginUser;
        }
        if (self == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!manager.isInGroup(groupID)) {
            manager.fail(callback, V2TIMManager.ERR_NOT_GROUP_MEMBER, "not group member");
            return;
        }
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        if (memberList != null && memberList.contains(self)) {
            V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
            info.userID = self;
            result.add(info);
        }
        manager.succeed(callback, result);
    }
}
