/*
 * Handles clicks on the leave-confirmation dialog of OrderSureActivity: the left button only
 * dismisses the dialog and keeps the user on the page, while the right button finishes the
 * activity.
 */
package com.daltaro.guoling.module.place;

import android.content.DialogInterface;

import com.lornelio.xbase.dialog.DialogUI;

// 离开确认对话框
public final class OrderSureExitDialogListener implements DialogUI.OnClickBack {
    private final OrderSureActivity activity;

    public OrderSureExitDialogListener(OrderSureActivity orderSureActivity) {
        this.activity = orderSureActivity;
    }

    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    // 确认离开
    public final void onRight(DialogInterface dialogInterface) {
        activity.finish();
    }
}
