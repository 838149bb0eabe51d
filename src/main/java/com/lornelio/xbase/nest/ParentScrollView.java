/*
 * A ScrollView that takes a drag from its children whenever NestListener.allowParent accepts the
 * movement since the previous event. In its own onTouchEvent it declines moves the listener
 * rejects. isToTop and isToBottom report whether the scroll position is at either end.
 * Interception and touch handling keep separate last-position pairs.
 */
package com.lornelio.xbase.nest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ParentScrollView extends ScrollView {

    private NestListener nestListener;

    public ParentScrollView(Context context) {
        super(context);
    }

    public ParentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //是否到达顶部了
    public boolean isToTop() {
        return getScrollY() == 0;
    }

    public boolean isToBottom() {
        // At the bottom, the scroll offset plus the view height equals the scroll range. For
        // example, with a range of 2000 and a height of 800, this is true only at scrollY 1200.
        return getScrollY() +getHeight() == computeVerticalScrollRange();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
           return super.dispatchTouchEvent(ev);
    }

    private int mLastX;
    private int mLastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // DOWN and UP are passed to ScrollView so it can track its own drag state, but its
                // result is ignored; only a MOVE the listener allows makes this return true.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) (ev.getX() - mLastX);
                int offsetY = (int) (ev.getY() - mLastY);
                if (nestListener != null && nestListener.allowParent(offsetX, offsetY)) {
                    intercept = true;
                }
                break;
        }
        // The position is stored after every action, so the next MOVE offset is relative to the
        // previous event.
        mLastX = (int) ev.getX();
        mLastY = (int) ev.getY();
        return intercept;
    }

    private int mLastX1;
    private int mLastY1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) (event.getX() - mLastX1);
                int offsetY = (int) (event.getY() - mLastY1);
                // The position is stored before returning false, so the next offset stays relative
                // to this event.
                if (nestListener != null && !nestListener.allowParent(offsetX, offsetY)) {
                    mLastX1 = (int) event.getX();
                    mLastY1 = (int) event.getY();
                    return false;
                }
            // An allowed MOVE falls through to here and then reaches ScrollView's own scrolling.
            case MotionEvent.ACTION_UP:
                break;
        }

        mLastX1 = (int) event.getX();
        mLastY1 = (int) event.getY();
        return super.onTouchEvent(event);
    }

    public void setNestListener(NestListener nestListener) {
        this.nestListener = nestListener;
    }

}
