/*
 * Dialog callback used when the lookup returns a non-200 code. Both buttons restart scanning
 * through restartCamera, the same as RetryCameraClickBackOne.
 */
package com.daltaro.guoling.module.qr;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class RetryCameraClickBackTwo implements DialogUI.OnClickBack {

    public final CaptureActivity requestBack;

    public RetryCameraClickBackTwo (CaptureActivity requestBack) {
        this.requestBack = requestBack;
    }

    @Override
    public final void onRight(DialogInterface dialog) {
        this.requestBack.restartCamera();
    }

    @Override
    public final void onLeft(DialogInterface dialog) {
        this.requestBack.restartCamera();
    }
}
