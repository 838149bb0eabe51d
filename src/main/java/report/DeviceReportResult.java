/*
 * Plain data holder with no logic; until it is filled, success is false and every string field is
 * null.
 */
package report;

/**
 * Answer of a device data report: whether it succeeded, its code, and the values the server gave
 * back for the device.
 */
public final class DeviceReportResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String reserved;
    public String drmFirstFlag;
    public String drmThirdFlag;
    public String apseDegrade;
}
