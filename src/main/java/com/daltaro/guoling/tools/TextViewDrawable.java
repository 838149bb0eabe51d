/*
 * Adds no behaviour of its own. The three constructors pass straight to AppCompatTextView, so the
 * text and icons come entirely from layout attributes or from callers.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with an icon beside its text (set as compound drawable in the layout).
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
