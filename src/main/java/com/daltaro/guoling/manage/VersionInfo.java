package com.daltaro.guoling.manage;

import java.io.Serializable;

/**
 * Update result handed to VersionCallback; hasUpdate, url and description are filled in by
 * applyUpdateInfo.
 */
public final class VersionInfo {

    public boolean hasUpdate;

    public String url;

    public String description;

    // Set when the installed version is below the minimum supported one
    public boolean forceUpdate = false;

    public Serializable latestVersion;

    /**
     * Sets hasUpdate to false explicitly, which is the same as its default.
     */
    public VersionInfo() {
        hasUpdate = false;
    }

    // Leaves both flags at their defaults
    public VersionInfo(int unused) {
    }
}
