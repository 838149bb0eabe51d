package androidx.appcompat.widget;

import java.util.Map;

/**
 * Compiler-named holder of the device data sent in one device report (ConfigHolder.reportDeviceInfo):
 * a os, b apdid, c apdidToken, d umidToken, e dynamicKey, f device data, g rpc version.
 */
public final class i4 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public Map<String, String> f;
    public String g;
}
