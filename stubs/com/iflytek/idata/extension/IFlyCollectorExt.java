// Stand-in for com.iflytek.idata.extension.IFlyCollectorExt (iFlytek data collector, not served; not the real SDK). It
// collects nothing: a (the collector's response class) and b (its pending response) stay null, so nothing is uploaded;
// a() is the version of the dynamic configuration it holds (none: null); d is the app id and f the sub id sent with uploads.
package com.iflytek.idata.extension;

import android.content.Context;

public class IFlyCollectorExt {
    private static IFlyCollectorExt instance;

    public Class<?> a;
    public Object b;
    public String d;
    public String f;
    private String configVersion;

    private IFlyCollectorExt() {
    }

    public static synchronized IFlyCollectorExt e(Context context) {
        if (instance == null) {
            instance = new IFlyCollectorExt();
        }
        return instance;
    }

    public String a() {
        return configVersion;
    }
}
