/*
 * Callback for TransferActivity that ignores the event code and arguments and saves the image at
 * the activity's bankImageUrl through ImageTools.saveImage, passing the activity as context.
 */
package com.daltaro.guoling.ui.activits;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.ImageTools;

public final class TransferCallbackListener implements OnAppListener.OnViewChangeListener {
    public final TransferActivity activity;

    public TransferCallbackListener(TransferActivity transferActivity) {
        this.activity = transferActivity;
    }

    @Override
    public final void onCallback(int i, Object... arr) {
        TransferActivity transferActivity = this.activity;
        ImageTools.saveImage(transferActivity, transferActivity.bankImageUrl);
    }
}
