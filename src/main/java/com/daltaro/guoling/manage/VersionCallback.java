/*
 * Receives the outcome of a version check: a filled VersionInfo, or an error message.
 */
package com.daltaro.guoling.manage;

public interface VersionCallback {
    void onVersionChecked(VersionInfo data);


    void onError(String error);
}
