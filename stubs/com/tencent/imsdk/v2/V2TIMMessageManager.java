// Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager (Tencent IM SDK, not served; not the real SDK): makes messages and sends them over the in-process bus of
// V2TIMManager: a group message reaches the simple message listeners when this process joined that group and another
// member sent it (V2TIMManager.getMessageManager(userID)), as the SDK gives no sender its own message; a one-to-one
// message when it is addressed to the logged-in user.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.UUID;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    /** The member that sends, another than this process's login; null for the logged-in user. */
    private final String member;

    V2TIMMessageManager(V2TIMManager manager, String member) {
        this.manager = manager;
        this.member = member;
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, data);
    }

    /** Returns the message id, or null when the message was not sent. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The priority, onlineUserOnly and offlinePushInfo arguments are ignored in this stub; the
        // SDK uses them to rank group messages, to leave the message unstored for receivers who
        // are offline, and to send offline pushes.
        String self;
        boolean toGroup = !TextUtils.isEmpty(groupID);
        synchronized (manager) {
            self = manager.loginUser;
        }
        String sender = member != null ? member : self;
        if (message == null || (!toGroup && TextUtils.isEmpty(receiver))) {
            manager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message or no receiver");
            return null;
        }
        if (sender == null) {
            manager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (toGroup && member == null && !manager.isInGroup(groupID)) {
            manager.fail(callback, V2TIMManager.ERR_NOT_GROUP_MEMBER, "not group member");
            return null;
        }
        String msgID = UUID.randomUUID().toString();
        message.msgID = msgID;
        message.sender = sender;
        message.groupID = toGroup ? groupID : null;
        if (callback != null) {
            manager.mainHandler.post(() -> callback.onProgress(100));
        }
        manager.succeed(callback, message);
        if (toGroup && member != null) {
            V2TIMGroupMemberInfo from = new V2TIMGroupMemberInfo();
            from.userID = sender;
            manager.mainHandler.post(() -> {
                if (!manager.isInGroup(groupID)) {
                    return;
                }
                for (V2TIMSimpleMsgListener l : manager.simpleMsgListeners) {
                    if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        l.onRecvGroupTextMessage(msgID, groupID, from, message.text);
                    } else {
                        l.onRecvGroupCustomMessage(msgID, groupID, from, message.customData);
                    }
                }
            });
        } else if (!toGroup && receiver.equals(self)) {
            V2TIMUserInfo from = new V2TIMUserInfo();
            from.userID = sender;
            manager.mainHandler.post(() -> {
                for (V2TIMSimpleMsgListener l : manager.simpleMsgListeners) {
                    if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        l.onRecvC2CTextMessage(msgID, from, message.text);
                    } else {
                        l.onRecvC2CCustomMessage(msgID, from, message.customData);
                    }
                }
            });
        }
        // When neither branch above ran, as for a one-to-one message to another user, the message
        // is still reported as sent but reaches no one, unlike the SDK, which delivers it through
        // its servers.
        return msgID;
    }
}
