/*
 * A RelativeLayout subclass offering the three standard view constructors, each passing straight
 * to the parent, so it can be inflated from XML or built in code like a plain RelativeLayout.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import android.view.View.OnKeyListener;

public class KeyView extends RelativeLayout {
    public KeyView(Context context) {
        super(context);
    }

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyDownListener(OnKeyListener listener) {
    }
}
