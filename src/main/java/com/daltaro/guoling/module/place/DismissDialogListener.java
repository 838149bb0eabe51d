/*
 * Both buttons only dismiss the dialog, so neither choice starts any other action, which matches
 * DismissDialogButtonListener.
 */
package com.daltaro.guoling.module.place;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class DismissDialogListener implements DialogUI.OnClickBack {

    @Override
    // 左
    public void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    // 右
    public void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
