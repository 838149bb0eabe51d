/*
 * Collects the fields, then build checks them and returns an AppInfo; version falls back to
 * sdkVersion when unset.
 */
package app.map;

/** Builds the description of an SDK (name, version, product and its package names). */
public final class SdkConfigBuilder {
    public final String name;
    public final String sdkVersion;
    public final String product;
    public String version;
    public boolean enabled = true;
    public String[] packages;

    public SdkConfigBuilder(String name, String sdkVersion, String product) {
        this.name = name;
        this.sdkVersion = sdkVersion;
        this.product = product;
    }

    public SdkConfigBuilder setPackages(String[] packages) {
        // Keeps a copy of the array, so later changes to the caller's array do not reach the built
        // description.
        this.packages = packages == null ? null : packages.clone();
        return this;
    }

    /** The description; fails when name or SDK version is missing. */
    public AppInfo build() throws ConfigException {
        if (name == null || name.isEmpty() || sdkVersion == null || sdkVersion.isEmpty()) {
            throw new ConfigException("sdk info incomplete");
        }
        // The ed label is name, underscore, version: name a and sdkVersion b, with no version set,
        // give a_b.
        String ed = name + "_" + (version == null ? sdkVersion : version);
        // Missing packages become an empty array rather than null.
        return new AppInfo(name, version == null ? sdkVersion : version, sdkVersion, product, ed,
                packages == null ? new String[0] : packages, enabled);
    }
}
