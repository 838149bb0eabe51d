// Stand-in for XUpdate (com.xuexiang.xupdate, not served): hands a downloaded APK to the system
// installer (ACTION_VIEW with the APK mime type); returns whether an installer was started.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public final class _XUpdate {
    private _XUpdate() {
    }

    public static boolean startInstallApk(Context context, File apkFile) {
        if (context == null || apkFile == null || !apkFile.exists()) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            // no installer, or a file:// URI refused by StrictMode on newer systems
            Log.e("XUpdate", "cannot start the installer", e);
            return false;
        }
    }
}
