/*
 * Handles the two buttons of the off-shelf dialog. The left button only dismisses it, and the
 * right button sends a back press to the activity held by the OffShelfHint.
 */
package com.daltaro.guoling.module.goods.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

/**
 * 下架商品弹窗回调
 */
public final class BackDialogListener
        implements DialogUI.OnClickBack {

    public final OffShelfHint runner;

    public BackDialogListener(OffShelfHint runner) {
        this.runner = runner;
    }

    @Override
    public final void onLeft(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialog) {
        // The hint's context must be an Activity, otherwise this cast throws.
        Activity activity = (Activity) this.runner.context;

        // 结束当前的页面
        activity.onBackPressed();
    }
}
