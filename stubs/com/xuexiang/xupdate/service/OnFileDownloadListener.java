// Stand-in for XUpdate (com.xuexiang.xupdate, not served): hears the progress of an APK download.
// progress runs from 0 to 1; onCompleted returns whether the APK should be installed at once.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
