/*
 * Reports each edit of the search field to the search view's listener as code 101, together with
 * the current text.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.text.Editable;
import android.text.TextWatcher;

public final class HuntSearchTextWatcher implements TextWatcher {
    public final HuntSearchView searchView;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public HuntSearchTextWatcher(HuntSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is trimmed before sending, so an input of "  tea " is sent as "tea". The two
        // earlier callbacks do nothing.
        this.searchView.getListener().onCallback(101, editable.toString().trim());
    }
}
