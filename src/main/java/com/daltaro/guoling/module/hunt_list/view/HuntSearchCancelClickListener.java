/*
 * Forwards a debounced cancel tap to the search view's listener as callback code 102. getListener
 * must return a listener by the time of the click.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class HuntSearchCancelClickListener extends DebouncedClickListener {
    public final HuntSearchView searchView;

    public HuntSearchCancelClickListener(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        this.searchView.getListener().onCallback(102);
    }
}
