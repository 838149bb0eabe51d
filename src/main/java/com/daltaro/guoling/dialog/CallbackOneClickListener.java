/*
 * Debounced click handler for one option of PlaceSurePayTypeDialog: it reports code 1 to the
 * dialog's listener, then hides the dialog.
 */
package com.daltaro.guoling.dialog;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class CallbackOneClickListener extends DebouncedClickListener {
    public final PlaceSurePayTypeDialog dialog;

    public CallbackOneClickListener(PlaceSurePayTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The listener runs before hide, so it still sees the dialog open.
        dialog.getListener().onCallback(1);
        dialog.hide();
    }
}
