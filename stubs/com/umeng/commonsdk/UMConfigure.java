// Stand-in for Umeng analytics (com.umeng.commonsdk.UMConfigure, not served): init records nothing and
// sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
