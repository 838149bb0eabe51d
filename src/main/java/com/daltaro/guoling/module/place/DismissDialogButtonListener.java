/*
 * Closes the dialog on either the left or the right button and does nothing else, so both choices
 * behave the same.
 */
package com.daltaro.guoling.module.place;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class DismissDialogButtonListener implements DialogUI.OnClickBack {

    @Override
    public void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
