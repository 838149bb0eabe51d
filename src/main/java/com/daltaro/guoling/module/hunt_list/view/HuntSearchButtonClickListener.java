/*
 * Forwards a debounced search-button tap to the search view's listener as callback code 100, the
 * same code the editor action handler sends.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class HuntSearchButtonClickListener extends DebouncedClickListener {
    public final HuntSearchView searchView;

    public HuntSearchButtonClickListener(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        this.searchView.getListener().onCallback(100);
    }
}
