/*
 * Value object whose fields are all final and set once by the constructor; the getters return the
 * fields directly. version and enabled have no getter and are read as public fields.
 */
package app.map;

/** Description of an SDK the map statistics report about. */
public final class AppInfo {
    public final String name;
    public final String version;
    public final String sdkVersion;
    public final String product;
    public final String ed;
    public final String[] packages;
    public final boolean enabled;

    public AppInfo(String name, String version, String sdkVersion, String product, String ed,
            String[] packages, boolean enabled) {
        this.name = name;
        this.version = version;
        this.sdkVersion = sdkVersion;
        this.product = product;
        this.ed = ed;
        // The array is stored as passed, so changing it afterwards also changes what getPackages
        // returns.
        this.packages = packages;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getProduct() {
        return product;
    }

    public String getEd() {
        return ed;
    }

    public String[] getPackages() {
        return packages;
    }
}
