/*
 * Cancel handler for ButListPop: hides the popup, then reports code 12123 with no data to the
 * popup's listener.
 */
package com.daltaro.guoling.module.order.fragment;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class ButListCancelListener extends DebouncedClickListener {
    public final ButListPop pop;

    public ButListCancelListener(ButListPop baseXPopupInstance) {
        this.pop = baseXPopupInstance;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        pop.hide();
        pop.getListener().onCallback(12123);
    }
}
