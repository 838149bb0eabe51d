/*
 * Singleton that runs the app version check and keeps its latest result. checkVersion submits the
 * version request with a VersionManager$1 callback, which calls back into applyUpdateInfo when it
 * accepts a response. applyUpdateInfo clears the UpApp flag, fills the VersionInfo, stores it in
 * updateInfo and hands it to the caller.
 */
package com.daltaro.guoling.manage;

import android.content.Context;
import android.content.pm.PackageManager;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.LastVersion;
import com.lornelio.xbase.tools.SPUtils;

public final class VersionManager {
    public static final VersionManager INSTANCE = new VersionManager();

    /**
     * This holds the last result passed to a callback and stays null until applyUpdateInfo first
     * runs.
     */
    public VersionInfo updateInfo;

    public final void checkVersion(final int type, final VersionCallback callback) {

        CommonApi.buildVersionApi().submit(new VersionManager$1(this, type, callback));
    }

    public final void applyUpdateInfo(final VersionInfo data, final LastVersion responseBack, final VersionCallback callback) {
        long newVersion;

        Context context;
        int currentVersion;

        // The flag is cleared on every apply, so later non-forced checks pass through
        // VersionManager$1 only when their type is 2.
        SPUtils.put(MyApp.instance, "UpApp", false);


        // A forced update always reports hasUpdate with the server's url, description and latest
        // version, without comparing newVersion.
        if (data.forceUpdate) {
            responseBack.getNewVersion();

            data.hasUpdate = true;
            data.url = responseBack.getUrl();
            data.description = responseBack.getDescription();
            data.latestVersion = responseBack.getLatestVersion();
        } else {
            newVersion = responseBack.getNewVersion();

            context = MyApp.instance;
            currentVersion = 0;

            try {
                currentVersion = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }

            // Otherwise there is an update only when newVersion exceeds the installed versionCode.
            // New 12 against installed 10 gives true, and 10 against 10 gives false. A failed
            // package lookup counts as 0.
            if (newVersion > currentVersion) {
                responseBack.getNewVersion();

                data.hasUpdate = true;
                data.url = responseBack.getUrl();
                data.description = responseBack.getDescription();
                data.latestVersion = responseBack.getLatestVersion();
            } else {
                data.hasUpdate = false;
            }
        }

        this.updateInfo = data;
        System.currentTimeMillis();

        // The callback runs on every apply, with or without an update.
        callback.onVersionChecked(this.updateInfo);

    }
}
