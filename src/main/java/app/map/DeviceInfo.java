/*
 * Plain holder filled by Density.getXInfo and turned into "deviceId,appId" bytes by
 * Density.serialize.
 */
package app.map;

/** Device description sent with map requests. */
public final class DeviceInfo {
    public String deviceId;
    public String appId;
}
