/*
 * Implements TextWatcher with empty bodies, so registering it on a text field leaves the text and
 * its handling unchanged. Its only state is the final delegate reference set by the constructor.
 */
package com.google.android.material.textfield;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of an end icon delegate (see EndIconListener): b is its delegate. It reacts to no
 * change itself.
 */
public final class EndIconTextWatcher implements TextWatcher {
    public final Object b;

    public EndIconTextWatcher(Object delegate) {
        this.b = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
