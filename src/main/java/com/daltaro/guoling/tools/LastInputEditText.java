/*
 * An EditText that moves a bare cursor back to the end of the text whenever it lands anywhere
 * else.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input whose cursor always stands after the last character, so typing goes to the end.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A range selection is left alone, so selecting text still works. setSelection calls this
        // method again, but by then selStart equals the length, so there is no loop.
        if (getText() != null && selStart == selEnd && selStart != getText().length()) {
            setSelection(getText().length());
        }
    }
}
