/*
 * Turns one editor action in the search field into the same search callback that the search button
 * sends.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.view.KeyEvent;
import android.widget.TextView;

public final class HuntSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HuntSearchView searchView;

    public HuntSearchEditorActionListener(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action id 3 is consumed. Any other id returns false, so the action is left
        // unhandled here.
        if (i != 3) {
            return false;
        }
        this.searchView.getListener().onCallback(100);
        return true;
    }
}
