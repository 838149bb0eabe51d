/*
 * Handles the response to the version request that VersionManager.checkVersion submits, and holds
 * the manager, the check type and the caller's callback. On code 200 it compares the server's
 * minimum version with the installed versionCode to set forceUpdate. It then decides whether to
 * pass the result to applyUpdateInfo. A non-200 response reports the server message through
 * onError, and a failed request reports a fixed message.
 */
package com.daltaro.guoling.manage;

import android.content.Context;
import android.content.pm.PackageManager;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.LastVersion;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.SPUtils;

class VersionManager$1 extends RequestBack<ResponseData<LastVersion>> {
    final VersionManager this$0;
    final int val$type;
    final VersionCallback val$callBack;

    public VersionManager$1(VersionManager manager, int type, VersionCallback callBack) {
        this.this$0 = manager;
        this.val$type = type;
        this.val$callBack = callBack;
    }

    @Override
    public void onSuccess(ResponseData<LastVersion> lastVersionResponseData) {
        if (lastVersionResponseData.getCode() == 200) {
            VersionManager manager = this.this$0;
            int type = this.val$type;
            LastVersion content = lastVersionResponseData.getContent();
            VersionCallback callBack = this.val$callBack;
            VersionInfo info = new VersionInfo(0);
            long minVersion = content.getMinVersion();
            Context context = MyApp.instance;
            // If the package lookup throws, the installed version stays 0, so any positive minimum
            // forces the update.
            int currentVersion = 0;
            try {
                currentVersion = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            // Installed version below the minimum supported one forces the update
            if (minVersion > currentVersion) {
                info.forceUpdate = true;
            } else {
                info.forceUpdate = false;
            }
            // applyUpdateInfo runs when the type is 2, when the update is forced, or when the
            // stored UpApp flag is true; the flag defaults to true when unset. Otherwise the
            // callback is never called: type 1 with min 5, installed 7 and UpApp false returns
            // silently. Since applyUpdateInfo stores false, a non-forced check of another type
            // reaches the caller once, until something stores true again.
            if (type == 2) {
                manager.applyUpdateInfo(info, content, callBack);
            } else if (info.forceUpdate) {
                manager.applyUpdateInfo(info, content, callBack);
            } else if ((Boolean) SPUtils.get(MyApp.instance, "UpApp", Boolean.TRUE)) {
                manager.applyUpdateInfo(info, content, callBack);
            }
        } else {
            this.val$callBack.onError(lastVersionResponseData.getMessage());
        }

    }

    @Override
    public void onFailed(ERR err) {
        this.val$callBack.onError("版本检查失败，请检查网络是否通畅");
    }

    @Override
    public void onStart() {
    }
}
