/*
 * Dialog callback used when a lookup finds no product. Either button calls restartCamera, so
 * preview and decoding start again.
 */
package com.daltaro.guoling.module.qr;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 *  确定弹窗回调，重启扫码
 */
public final class RetryCameraClickBackOne implements DialogUI.OnClickBack {

    public final CaptureActivity requestBack;

    public RetryCameraClickBackOne (CaptureActivity requestBack) {
        this.requestBack = requestBack;
    }

    @Override
    public final void onRight(DialogInterface dialog) {
        this.requestBack.restartCamera();
    }

    @Override
    public final void onLeft(DialogInterface dialog) {
        //  left 与   ｒight 是一样的方法做法
        this.requestBack.restartCamera();
    }
}
