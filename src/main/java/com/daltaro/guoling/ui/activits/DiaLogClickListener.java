/*
 * Handles clicks in the update dialog of DiaLogActivtiy, with the mode passed at construction
 * picking the button's behaviour. Mode 0 closes the dialog, and for a forced update it also exits
 * the app and opens the home screen. Any other mode drives the APK download: it installs when the
 * task's mode is 2 and ignores the click while it is 1. Otherwise it clears the save folder and
 * starts an XUpdate download that reports progress to a ProgressRefresher. Any exception falls
 * back to opening info.url with an ACTION_VIEW intent.
 */
package com.daltaro.guoling.ui.activits;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.manage.FolderCleaner;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;

import download.DefaultFileDownloadCallback;

import java.io.File;

public final class DiaLogClickListener implements View.OnClickListener {
    public final int mode;
    public final DiaLogActivtiy activity;

    public DiaLogClickListener(DiaLogActivtiy dialogActivity, int i) {
        this.mode = i;
        this.activity = dialogActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // When forceUpdate is set, dismissing also calls AppExit and sends a MAIN/HOME
                // intent, so the user lands on the home screen rather than back in the app.
                if (activity.info.forceUpdate) {
                    activity.finish();
                    AppManager.getInstance().AppExit();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    activity.startActivity(intent);
                    return;
                }
                System.currentTimeMillis();
                activity.finish();
                return;

            default:
                DiaLogActivtiy dialogActivity = this.activity;
                try {
                    FolderCleaner downloadTask = dialogActivity.downloadTask;
                    int taskMode = downloadTask.mode;
                    // taskMode works as the download state: 2 means a file at downloadTask.name is
                    // ready to install, and 1 is set below when a download starts, so repeated
                    // clicks do nothing.
                    if (taskMode == 2) {
                        File file = new File(dialogActivity.downloadTask.name);
                        LogUtils.e(file.getPath());
                        _XUpdate.startInstallApk(dialogActivity, file);
                        return;
                    }
                    if (taskMode == 1) {
                        return;
                    }
                    ProgressRefresher progressRefresher = new ProgressRefresher(this, 2);
                    String savePath = downloadTask.savePath;
                    // The save folder is emptied before mode 1 is set and progress 0 is reported,
                    // so each new download starts in an empty cache directory.
                    FolderCleaner.deleteDirectory(savePath);
                    downloadTask.mode = 1;
                    progressRefresher.updateProgress(1, 0);
                    XUpdate.newBuild(downloadTask.dialog).apkCacheDir(savePath).build().download(downloadTask.path, new DefaultFileDownloadCallback(downloadTask, progressRefresher));
                    return;
                } catch (Exception e) {
                    dialogActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(dialogActivity.info.url)));
                    return;
                }
        }
    }
}
