/*
 * Debounced click handler that opens OrderMangerActivity with argument 0, using the context of the
 * fragment that owns the given ZonePtItemFragment$3 callback.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class PayNowClickListener extends DebouncedClickListener {

    /**
     * Kept so the fragment's context is read at click time rather than when the listener is built.
     */
    public final ZonePtItemFragment$3 callback;

    public PayNowClickListener(ZonePtItemFragment$3 zonePtItemFragment$3) {
        this.callback = zonePtItemFragment$3;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        OrderMangerActivity.start(this.callback.this$0.getContext(), 0);
    }
}
