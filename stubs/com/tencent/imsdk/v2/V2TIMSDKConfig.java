// Stand-in for com.tencent.imsdk.v2.V2TIMSDKConfig (Tencent IM SDK, not served; not the real SDK).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    /**
     * Only stored; the SDK filters its own logs by this level.
     */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
