// Stand-in for com.tencent.imsdk.v2.V2TIMManager (Tencent IM SDK, not served; not the real SDK). There is no server: login and joining groups succeed locally, and the
// groups this process joined form a small in-process bus: a message another member sends to such a group reaches the
// simple message listeners added here. Every callback runs on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    /** Joining a group the user is already in. */
    public static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager(INSTANCE, null);
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager(INSTANCE);

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    final Set<String> joinedGroups = new LinkedHashSet<>();
    private boolean initialized;
    private V2TIMSDKListener sdkListener;
    String loginUser;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Stand-in only: the message manager of userID, another member of every group, as its own login elsewhere sends. */
    public static V2TIMMessageManager getMessageManager(String userID) {
        return new V2TIMMessageManager(INSTANCE, userID);
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    /** Reports connecting, then connected, to the listener. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (context == null || sdkAppID <= 0) {
            return false;
        }
        initialized = true;
        sdkListener = listener;
        if (listener != null) {
            mainHandler.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public synchronized void unInitSDK() {
        initialized = false;
        sdkListener = null;
        loginUser = null;
        joinedGroups.clear();
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
        } else {
            // Any non-empty userSig is accepted here, whereas the Tencent IM service checks the
            // signature and rejects an invalid or expired one.
            loginUser = userID;
            succeed(callback);
        }
    }

    /**
     * Logging out forgets every joined group, so a later login must join each group again; in the
     * Tencent IM service, group membership is kept by the server and outlasts a logout.
     */
    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        succeed(callback);
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
        } else if (!joinedGroups.add(groupID)) {
            fail(callback, ERR_ALREADY_GROUP_MEMBER, "already group member");
        } else {
            succeed(callback);
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    synchronized boolean isInGroup(String groupID) {
        return joinedGroups.contains(groupID);
    }

    void succeed(V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }

    <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(value));
        }
    }

    void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}
