/*
 * Answers the unbind confirmation dialog on WXBindActivity. The left button only dismisses the
 * dialog. The right button dismisses it, shows the activity's loading view and submits the request
 * built by buildUnWxBindApi with a WXBindActivity$1 callback.
 */
package com.daltaro.guoling.ui.activits;

import android.content.DialogInterface;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.lornelio.xbase.dialog.DialogUI;

public final class WXBindDialogListener implements DialogUI.OnClickBack {
    public final WXBindActivity activity;

    public WXBindDialogListener(WXBindActivity wXBindActivity) {
        this.activity = wXBindActivity;
    }

    @Override
    public final void onLeft(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        WXBindActivity activity = this.activity;
        // The loading view is created on first use and reused on later confirmations.
        if (activity.loadingView == null) {
            activity.loadingView = new LoadingView(this.activity);
        }
        activity.loadingView.show();
        CommonApi.buildUnWxBindApi().submit(new WXBindActivity$1(activity));
    }
}
