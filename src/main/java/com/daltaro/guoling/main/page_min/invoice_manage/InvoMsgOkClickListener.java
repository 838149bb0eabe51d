/*
 * Handles the confirm button of InvoMsgPop. It reports code 100 to the popup's listener and then
 * hides the popup, and since the listener is used without a null check, it must be set.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class InvoMsgOkClickListener extends DebouncedClickListener {
    public final InvoMsgPop pop;

    public InvoMsgOkClickListener(InvoMsgPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        BaseXPopup pop = this.pop;
        pop.getListener().onCallback(100);
        pop.hide();
    }
}
