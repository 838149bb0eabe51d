// Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback (Tencent IM SDK, not served; not the real SDK).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T value);

    void onError(int code, String desc);
}
