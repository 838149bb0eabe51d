/*
 * Serializable holder for the server's version offer, read and written through plain getters and
 * setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * The newest app version the server offers, and the oldest one still allowed.
 */
public class LastVersion implements Serializable {
    /**
     * Versions are longs, so the app's own number can be compared against newVersion and
     * minVersion with a plain numeric test.
     */
    private long newVersion;
    private long minVersion;
    /**
     * latestVersion is the text form, while url and description are passed along unchanged.
     */
    private String latestVersion;
    private String url;
    private String description;

    public long getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(long newVersion) {
        this.newVersion = newVersion;
    }

    public long getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(long minVersion) {
        this.minVersion = minVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
