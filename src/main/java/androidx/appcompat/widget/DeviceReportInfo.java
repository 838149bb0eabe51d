/*
 * Plain data holder with public, mutable fields and no behaviour; every field stays null until a
 * caller sets it.
 */
package androidx.appcompat.widget;

import java.util.Map;

/**
 * Holder of the device data sent in one device report (ConfigHolder.reportDeviceInfo):
 * a os, b apdid, c apdidToken, d umidToken, e dynamicKey, f device data, g rpc version.
 */
public final class DeviceReportInfo {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public Map<String, String> f;
    public String g;
}
