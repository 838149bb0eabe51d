/*
 * Implements the view-change callback with an empty body, so any callback routed to it is ignored.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import com.daltaro.guoling.base.OnAppListener;

public final class EmptyViewChangeListener implements OnAppListener.OnViewChangeListener {

    @Override
    public void onCallback(int type, Object... value) {
    }
}
