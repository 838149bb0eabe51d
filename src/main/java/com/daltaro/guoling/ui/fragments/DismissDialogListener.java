/*
 * Dialog callback in which both buttons only dismiss the dialog; the gold-coin exchange uses it
 * for its one-button success message.
 */
package com.daltaro.guoling.ui.fragments;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class DismissDialogListener implements DialogUI.OnClickBack {

    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
