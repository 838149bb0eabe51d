/*
 * Dialog callbacks for deleting invalid goods: the right button dismisses the dialog and deletes
 * every itemType-4 goods through CartUtils, and the left button only dismisses.
 */
package com.daltaro.guoling.main.page_cart;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

public final class DeleteInvalidDialogListener implements DialogUI.OnClickBack {

    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        CartUtils.deleteGoods(CartUtils.getSelectedChoiceGoods());
    }

    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

}
