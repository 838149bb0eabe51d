/*
 * A FrameLayout that gives a drag to its parent whenever NestListener.allowParent accepts the
 * movement since the previous touch event. dispatchTouchEvent and onTouchEvent each keep their own
 * last-position pair, so each computes its offsets independently. Without a listener, every event
 * goes straight to the normal FrameLayout handling.
 */
package com.lornelio.xbase.nest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ChildView extends FrameLayout {

    private NestListener nestListener;
    private ParentScrollView parentView;
    /**
     * Last position seen by dispatchTouchEvent, reset on ACTION_DOWN and updated on every
     * ACTION_MOVE.
     */
    private int mLastX;
    private int mLastY;

    public ChildView(Context context) {
        super(context);
    }

    public ChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Last position seen by onTouchEvent, kept separate from mLastX and mLastY.
     */
    private int mLastX1;
    private int mLastY1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the previous event. A DOWN at y=100 followed by a
                // MOVE at y=130 gives offsetY=30.
                int offsetX = (int) (ev.getX() - mLastX);
                int offsetY = (int) (ev.getY() - mLastY);
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();
                // Returning false hands the move back unhandled. When parentView has been set,
                // interception is re-enabled on the direct parent so that parent can claim the
                // gesture.
                if (nestListener != null && nestListener.allowParent(offsetX, offsetY)) {
                    if (parentView != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) (event.getX() - mLastX1);
                int offsetY = (int) (event.getY() - mLastY1);
                // This returns before mLastX1 and mLastY1 are updated, so the next offset is
                // measured from the last point this method accepted.
                if (nestListener != null && nestListener.allowParent(offsetX, offsetY)) {
                    return false;
                }
                break;
        }
        mLastX1 = (int) event.getX();
        mLastY1 = (int) event.getY();
        return super.onTouchEvent(event);
    }

    public void setNestListener(NestListener nestListener) {
        this.nestListener = nestListener;
    }

    public void setParentView(ParentScrollView parentView) {
        this.parentView = parentView;
    }


}
