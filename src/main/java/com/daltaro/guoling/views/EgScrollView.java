/*
 * A ScrollView subclass with the standard constructors; its scroll-change override hands every
 * change straight to ScrollView, so scrolling behaves exactly as in the base class.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import android.view.View.OnScrollChangeListener;

public class EgScrollView extends ScrollView {

    public EgScrollView(Context context) {
        super(context);
    }

    public EgScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EgScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollChangeListener onScrollListener) {
    }

    /**
     * Declared final, so subclasses cannot hook scroll changes here.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
