/*
 * No-op OnViewChangeListener; StockTextWatcher falls back to it when no listener is set.
 */
package com.daltaro.guoling.tools;

import com.daltaro.guoling.base.OnAppListener;

public final class EmptyViewChangeListener implements OnAppListener.OnViewChangeListener {

    @Override
    public final void onCallback(int changeType, Object... params) {
    }
}
