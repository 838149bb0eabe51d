/*
 * On each finger lift, if a scroll listener is set, it records the scroll position and sends a
 * delayed message. The message goes to a CountdownListener built with this view and kind 2.
 * Touches pass on to ScrollView unchanged.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.daltaro.guoling.main.page_afront.CountdownListener;

/**
 * A scroll view that, after the finger lifts, checks whether scrolling has settled (and whether it
 * reached the bottom) for its scroll listener; the check runs in a CountdownListener (kind 2).
 */
public class ListenedScrollView extends ScrollView {
    public ConfigMarker scrollListener;
    /**
     * Scroll position at the last finger lift, overwritten before each message is sent.
     */
    public int lastScrollY;
    private CountdownListener handler;

    public ListenedScrollView(Context context) {
        super(context);
    }

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ConfigMarker listener) {
        this.scrollListener = listener;
    }

    /**
     * Height of the scrolled content (the one child), 0 without it.
     */
    public static int getContentHeight(ListenedScrollView view) {
        // Measured height of the first child, the only child a ScrollView allows.
        return view.getChildCount() == 0 ? 0 : view.getChildAt(0).getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && scrollListener != null) {
            // The handler is built on the first lift and reused after that.
            if (handler == null) handler = new CountdownListener(this, 2);
            lastScrollY = getScrollY();
            // Pending messages are not removed, so quick repeated lifts each queue one message 20
            // ms later.
            handler.sendEmptyMessageDelayed(0, 20);
        }
        return super.onTouchEvent(ev);
    }
}
