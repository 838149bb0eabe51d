// Stand-in for com.tencent.imsdk.v2.V2TIMSDKListener (Tencent IM SDK, not served; not the real SDK): connection and account events; every method defaults to doing nothing.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
    }
}
