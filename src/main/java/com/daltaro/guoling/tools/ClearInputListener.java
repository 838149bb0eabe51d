/*
 * Keeps a clear button's visibility in step with its input. The same object has to be registered
 * as the input's text watcher, its focus listener and the button's click listener, and both fields
 * must be set.
 */
package com.daltaro.guoling.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * The clear button of an input: shown while the field has focus and text, a tap empties it.
 */
public class ClearInputListener implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {
    public EditText editText;
    public View clearView;

    private void update() {
        // Until both views are set, every callback is a no-op.
        if (clearView == null || editText == null) return;
        boolean show = editText.hasFocus() && editText.getText() != null && editText.getText().length() > 0;
        clearView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        update();
    }

    @Override
    public void onClick(View v) {
        // Once the text is empty its length is 0, so update hides the button even though the field
        // keeps focus.
        if (editText != null) editText.setText("");
        update();
    }
}
