// Stand-in for com.iflytek.cloud.InitListener (iFlytek speech SDK, not served; not the real SDK): told the
// result code when a recognizer has started up.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
