/*
 * Reveals the trailing children by scrolling its own content horizontally, with scrollX kept
 * between 0 and the summed width of the children after the first. onInterceptTouchEvent takes a
 * gesture from the children once it moves sideways past the touch slop. onTouchEvent then follows
 * the finger. On release it snaps open or shut through a Scroller, which computeScroll steps frame
 * by frame. onMeasure widens the first child to the full row so the rest start off screen.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A row that slides left to show the buttons laid out after its first child (e.g. delete);
 * released past half their width it stays open, otherwise it closes again. collapse closes it.
 */
public class SwipeLinearLayout extends LinearLayout {
    /**
     * Drives the animated snaps; computeScroll reads its position back on each frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * downX is the touch-down point used for the slop test.
     */
    private float downX;
    /**
     * The previous move point, so each move scrolls only the distance since the last event.
     */
    private float lastX;
    private boolean dragging;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Width of the buttons after the first child.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space in onLayout either, so they are left out here.
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first child fills the row; the buttons lie beyond its right edge.
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // Uses the spec size rather than the measured width, so the first child gets the full
            // available width however LinearLayout measured it.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed end to end from 0, ignoring padding and gravity. Every child after
        // the first therefore starts at or beyond the row's right edge until the row is scrolled.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            child.layout(left, 0, left + w, child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // A new gesture never starts as a drag, so taps still reach the children.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts; a vertical move of any length stays with the
                // children and the parent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps a scrolling parent, such as a list, from taking the gesture back while
                    // the row is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true keeps the rest of the gesture coming when no child took the down
                // event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, which raises scrollX and opens the
                // row. Example: lastX 300 and a new x of 280 give dx 20.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                // Clamped to [0, menuWidth]. Example: with 160px of buttons and scrollX 150, a dx
                // of 20 stops at 160.
                int target = Math.max(0, Math.min(menuWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With 160px of buttons, scrollX 81 opens fully and 80 closes. Integer division
                // rounds odd widths down, so 161 / 2 is 80.
                if (getScrollX() > menuWidth() / 2) {
                    expand();
                } else {
                    collapse(1);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void expand() {
        // Animates over 250 ms from the current offset to the full button width. invalidate starts
        // the computeScroll loop.
        scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, 250);
        invalidate();
    }

    /**
     * Closes the row; speed 0 closes at once, any other value slides it shut.
     */
    public void collapse(int speed) {
        if (speed == 0) {
            // Stops any running snap first so computeScroll does not move the row again after the
            // jump to 0.
            scroller.abortAnimation();
            scrollTo(0, 0);
        } else {
            // A negative distance of the current offset brings scrollX back to 0 over 250 ms.
            scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Returns true while the Scroller runs. Each frame applies its current x and posts another
        // redraw, so the loop ends by itself.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
